/*
 * Splash scene that shows a centred logo, a Loading... label and a progress bar while a background
 * LogoLoadTask runs, then hands off to the scene named at construction. A one-second repeating
 * IntervalTimer drives LogoTimerCallback, which starts counting after the first frame, plays the
 * logo sound and switches scenes once canFinish is set and minDuration seconds have passed. In
 * debug mode the constructor creates the TransitionScene that switchScene later shows.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class LogoScene extends BaseScene implements Updatable {

	String nextSceneName;
	private float logoAlpha;

	public LogoScene(YoActivity activity, float logoAlpha, String nextScene) {
		super(activity);
		// Field initializers run right after super(activity), so logoTexture and logoRegion
		// already exist when the texture is loaded here.
		this.engine.getTextureManager().loadTextures(new Texture[]{this.logoTexture});
		this.logoAlpha = logoAlpha;
		this.nextSceneName = nextScene;
		activity.loadSoundFile("Logo", "welmelor.ogg", false);
		this.scene.registerUpdateHandler(this);
		this.loadFont("White24", 24, -1);
		if (activity.isDebugMode())
			TransitionScene.getInstance(activity);
	}

	/**
	 * Set by onUpdate on the first frame; until then the timer callback counts no seconds.
	 */
	boolean loaded = false;
	/**
	 * Gate for leaving: LogoTimerCallback switches scene only while this is true.
	 */
	public boolean canFinish = false;
	public void loadResources() {
	}

	Sprite logoSprite;
	
	public float minDuration = 5;

	@Override
	public final void onCreateScene() {

		ColorBackground background = new ColorBackground(0, 0, 0);
		super.scene.setBackground(background);

		// Centres the 256-pixel logo; on an 800x480 screen it lands at (272, 112).
		int spriteX = (activity.getWidth() - 256) / 2;
		int spriteY = (activity.getHeight() - 256) / 2;
		logoSprite = new Sprite(spriteX, spriteY, logoRegion);
		logoSprite.setAlpha(this.logoAlpha);
		super.scene.attachChild(logoSprite);
		logoSprite.setVisible(true);

		loadingText = new Text(10,0,
				this.getFont("White24"), "Loading...");
		super.scene.attachChild(loadingText);
		progressBar = new ProgressHUD(super.camera, 10, loadingText.getHeight(), 256, 20);
		progressBar.setFrameColor(0.89f, 0.89f, 0.89f, 1);
		progressBar.setBackColor(0.26f, 0.26f, 0.26f, 1);
		progressBar.setBarColor(1, 1, 0, 1);
		super.camera.setHUD(progressBar);

		IntervalTimer logoTimer = new IntervalTimer(1, true, new LogoTimerCallback(this));
		this.engine.registerUpdateHandler(logoTimer);
		LogoLoader loader = new LogoLoader(this);
		new LogoLoadTask()
				.execute(new LogoLoader[] { loader });

	}

	@Override
	public void reset() {

	}
	private Text loadingText;
	ProgressHUD progressBar;

	boolean transitionStarted = false;
	Texture logoTexture = new Texture(256, 256, TextureOptions.DEFAULT);
	private TextureRegion logoRegion = TextureFactory.createFromAsset(this.logoTexture, activity, "logo.png", 0, 0);

	/**
	 * Runs only once, because it marks the scene loaded and then unregisters itself.
	 */
	@Override
	public void onUpdate(float pSecondSinceLastFrame) {
		loaded = true;
		this.scene.unregisterUpdateHandler(this);
	}
}
