/*
 * Lazily created singleton scene whose only content is a full-screen background sprite from
 * loadingBg.png, loaded into the texture manager at construction. getInstance creates it on first
 * use, while getExistingInstance returns whatever exists, which is null before any getInstance
 * call.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public final class TransitionScene extends BaseScene {

	private static TransitionScene instance = null;
	
	private Texture backgroundTexture = new Texture(256, 256, TextureOptions.DEFAULT);
	private TextureRegion backgroundRegion = TextureFactory.createFromAsset(this.backgroundTexture, activity, "loadingBg.png", 0, 0);
	
	private TransitionScene(YoActivity activity) {
		super(activity);
		
		YoActivity.engine.getTextureManager().loadTextures(new Texture[]{this.backgroundTexture});
		
		// The 256x256 region is stretched to cover screenWidth by screenHeight.
		Sprite background = new Sprite(0, 0, super.screenWidth, super.screenHeight, this.backgroundRegion);
		BackgroundLayer backgroundLayer = new BackgroundLayer(background);
		super.scene.setBackground(backgroundLayer);
	}

	@Override
	public void onCreateScene() {
	}
	
	public static TransitionScene getExistingInstance() {

		return instance;
	}
	
	public static TransitionScene getInstance(YoActivity activity) {

		if (instance == null)
			instance = new TransitionScene(activity);

		return instance;
	}

}
