package com.welmelor.lib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.hodo.HodoADView;
import com.kuad.KuBanner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import unnamed.AdLog;
import unnamed.HodoBannerListener;
import unnamed.AdLogger;
import unnamed.SoundPlayThread;
import unnamed.BannerLayoutListener;
import unnamed.ActivityClickListener;
import unnamed.HideAdsTask;
import unnamed.ShowAdsTask;
import unnamed.RotatedAdView;
import unnamed.TexturePackRegions;
import unnamed.BaseScene;
import unnamed.AdTracker;
import unnamed.Pair;
import unnamed.Preferences;
import unnamed.PreferenceBuilderFactory;
import unnamed.EngineOptions;
import unnamed.ScreenOrientation;
import unnamed.RatioResolutionPolicy;
import unnamed.Music;
import unnamed.MusicFactory;
import unnamed.MusicManager;
import unnamed.Sound;
import unnamed.SoundFactory;
import unnamed.SoundManager;
import unnamed.Engine;
import unnamed.FixedStepEngine;
import unnamed.Camera;
import unnamed.Font;
import unnamed.FontFactory;
import unnamed.TouchEvent;
import unnamed.StrokeFont;
import unnamed.TextureOptions;
import unnamed.Texture;
import unnamed.TextureFactory;
import unnamed.TextureRegion;
import unnamed.TiledTextureRegion;
import unnamed.ErrorHandler;

/**
 * This class is the prototype of all {@code BaseGameActivity} of all my app.
 * This also support Ad Banner.
 */
public abstract class YoActivity extends BaseGameActivity {

	/********************/
	/** Local Variable */
	/********************/

	public static YoActivity instance;
	/**
	 * Both are static, so they hold the values from the last activity that ran onLoadEngine.
	 */
	public static String uniqueId, androidId;

	/** The Engine instance of this app. */
	public static Camera camera;
	public static Engine engine;

	protected ScreenOrientation screenOrientation;

	/** The resolution of screen. */
	protected int width, height;

	/** The tag of this app. */
	public String tag;

	/** Current showing scene instance. */
	public BaseScene currentScene;

	private MusicManager musicManager;
	private SoundManager soundManager;
	private PackageManager packageManager;
	private Music currentMusic;
	private float musicVolume, soundVolume;
	/**
	 * Caches are keyed by the caller's name, not by file path, so two names can hold separate
	 * copies of the same file.
	 */
	private HashMap<String, Music> musicCache = new HashMap<String, Music>();
	private HashMap<String, Sound> soundCache = new HashMap<String, Sound>();

	private boolean musicEnabled = true;
	private boolean soundEnabled = true;
	private boolean resumed = true;
	private String currentMusicName = "";

	/** The map of all scenes. */
	public HashMap<String, BaseScene> scenes = new HashMap<String, BaseScene>();

	/**
	 * Fonts are stored in textures; getFont and createFont both use it.
	 */
	private HashMap textureRegions = new HashMap<String, TextureRegion>();
	private HashMap tiledTextureRegions = new HashMap<String, TiledTextureRegion>();
	private HashMap textures = new HashMap<String, Texture>();
	private HashMap texturePacks = new HashMap<String, TexturePack>();

	private TexturePackRegions packLoader;

	/** Ad network type. */
	protected int adType = 97;
	protected String adId = "YOUR_ADMOB_ID";
	protected String kuApid = "YOUR_KU_APID";
	private String hodoId = "YOUR_HODO_ID";
	private Handler handler = new Handler();

	/** Container of actual Ad View, and its location. */
	private FrameLayout adContainer;
	protected int gravity = Gravity.BOTTOM;
	/**
	 * These insets start as zero except bottom, and nothing shown changes them.
	 */
	private int leftInset = 0, topInset = 0, rightInset = 0, bottomInset = 1;
	private boolean boundsReady = false;

	/** Implementations of the actual Ad Views. */
	private AdView adBannerView;
	private KuBanner kuBanner;
	private HodoADView hodoAdView;

	/** Task to shown and hidden Ad Views. */
	private Runnable showAdsTask, hideAdsTask;

	/** Permission to switching Ad on/off. */
	protected boolean adsEnabled = true;
	protected boolean testAds = true;

	/** Permission to call back to engine. */
	protected boolean engineCallbackEnabled = false;

	/** Permission to switching MultiTouch on/off. (on by default) */
	private boolean multiTouchEnabled = true;

	/** Persistent storage of the configuration. */
	private PreferenceBuilderFactory storage;

	private String packageSuffix;

	private boolean usePackageSuffix = true;

	protected boolean debugMode = false;

	private boolean useAccountId = true;

	/**
	 * first selects FixedStepEngine and second is its steps per second; with (false, 0) the plain
	 * Engine is used and the 0 is never read.
	 */
	private Pair fixedStepConfig = new Pair(false, 0);

	public TexturePackLoader texturePackLoader = new TexturePackLoader(this, "img/");

	/**
	 * Check if the given bounds are not empty.
	 * 
	 * @param pLeft
	 * @param pTop
	 * @param pRight
	 * @param pBottom
	 */
	public static final void checkBounds(YoActivity activity, int pLeft, int pTop, int pRight, int pBottom) {
		// Bounds count as non-empty only when both width and height are positive; e.g. (0,0,320,0)
		// fails because its height is 0.
		if (pRight - pLeft > 0 && pBottom - pTop > 0) {
			boolean ready = activity.boundsReady;
		}
	}

	public static final HashMap getTexturePacks(YoActivity activity) {
		return activity.texturePacks;
	}

	public static final HashMap getTextureRegions(YoActivity activity) {
		return activity.textureRegions;
	}

	/**
	 * getTiledTextureRegions.
	 * 
	 * @param activity
	 * @return a HashMap of tiltedTextureRegions.
	 */
	public static final HashMap getTiledTextureRegions(YoActivity activity) {
		return activity.tiledTextureRegions;
	}

	/**
	 * 
	 * 
	 * @return static instance of this class.
	 */
	public static final YoActivity getInstance() {
		return instance;
	}

	/**
	 * @return the static camera of this app.
	 */
	public static final Camera getCamera() {
		return camera;
	}

	/**
	 * Hide all Ads in this app.
	 * 
	 * @param pYoActivity This class.
	 */
	public static final void hideAds(YoActivity pYoActivity) {
		// Each banner is null unless its adType branch ran, so only the one that was built gets
		// hidden.
		if (pYoActivity.adBannerView != null) {
			pYoActivity.adBannerView.setVisibility(View.GONE);
			pYoActivity.adBannerView.setEnabled(false);
		}
		if (pYoActivity.kuBanner != null) {
			pYoActivity.kuBanner.setVisibility(View.GONE);
			pYoActivity.kuBanner.setEnabled(false);
		}
		if (pYoActivity.hodoAdView != null) {
			pYoActivity.hodoAdView.setVisibility(View.GONE);
			pYoActivity.hodoAdView.setEnabled(false);
		}
	}

	/**
	 * Show all Ads in this app (if they have any).
	 * 
	 * @param pYoActivity This class.
	 */
	public static final void showAds(YoActivity pYoActivity) {

		if (pYoActivity.adBannerView != null) {
			pYoActivity.adBannerView.setVisibility(View.VISIBLE);
			pYoActivity.adBannerView.setEnabled(true);
		}
		if (pYoActivity.kuBanner != null) {
			pYoActivity.kuBanner.setVisibility(View.VISIBLE);
			pYoActivity.kuBanner.setEnabled(true);
		}
		if (pYoActivity.hodoAdView != null) {
			pYoActivity.hodoAdView.setVisibility(View.VISIBLE);
			pYoActivity.hodoAdView.setEnabled(true);
		}

	}

	/**
	 * Create the Configure instance for Ad Banners.
	 * 
	 * @return FrameLayout.LayoutParams instance.
	 */
	private FrameLayout.LayoutParams createAdLayoutParams() {
		// The Gravity.CENTER given to the constructor is replaced by the gravity field two lines
		// later.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		params.topMargin = 0;
		params.leftMargin = 0;
		params.gravity = gravity;
		return params;
	}

	/**
	 * Get a cached Music instance by name.
	 * 
	 * @return The cached music, or null.
	 */
	public final Music getMusic(String pABMusicPath) {
		return musicCache.get(pABMusicPath);
	}

	/**
	 * Load and cache a music file from path.
	 * 
	 * @param pABMusicPath
	 *            - Concrete file name
	 * @return A Music instance.
	 */
	public final Music loadMusic(String pABMusicPath, String filePath) {
		return loadMusicFile(pABMusicPath, filePath, true);
	}

	/**
	 * Load and cache a sound file from path.
	 * 
	 * @param pABSoundPath
	 *            - Concrete file name.
	 */
	public final Sound loadSoundFile(String pABSoundPath, String fileName, boolean pLooping) {
		Sound sound = null;

		// A cached name returns the first Sound loaded for it; fileName and pLooping are ignored
		// on later calls.
		if (soundCache.containsKey(pABSoundPath)) {
			sound = soundCache.get(pABSoundPath);
		} else {
			try {
				// On IOException the error is logged, nothing is cached and null is returned, so
				// the next call tries to load again.
				sound = SoundFactory.createSoundFromAsset(soundManager, this, fileName);
			} catch (IOException e) {
				ErrorHandler.log(e);
			}

			if (sound != null) {
				soundCache.put(pABSoundPath, sound);
				// A loop count of -1 repeats forever; 0 plays once.
				sound.setLoopCount(pLooping ? -1 : 0);
			}
		}
		return sound;
	}

	/**
	 * THIS METHOD IS THE OVERRIDABLE METHOD OF THE ENGINE HAS BEEN CHANGED.
	 * 
	 * @return The custom Engine.
	 */
	@Override
	public Engine onLoadEngine() {
		/* Set static instance of the YoActivity. */
		instance = this;

		/* Set package manager. */
		packageManager = getPackageManager();

		// Keeps only the simple class name for log tags, e.g.
		// "com.welmelor.goldTree.GoldTreeActivity" becomes "GoldTreeActivity".
		tag = this.getClass().getName();
		if (tag.lastIndexOf('.') > 0) {
			tag = tag.substring(tag.lastIndexOf('.') + 1);
		}
		Log.i("YoActivity", "onLoadEngine");

		// create camera
		camera = new Camera(0, 0, width, height, 1000, 1000, 1);

		// create engine
		EngineOptions engineOptions = new EngineOptions(true, screenOrientation, new RatioResolutionPolicy(width, height), camera);
		// Music and sound must be requested here or the music and sound managers read below are
		// not available.
		engineOptions.needsMusic = true;
		engineOptions.needsSound = true;
		engineOptions.touchOptions.runOnUpdateThread = true;
		engineOptions.renderOptions.disableExtensionVertexBufferObjects = true;
		this.getSystemService(Context.AUDIO_SERVICE);
		this.getAssets();

		// The engine type is fixed at this point; changing fixedStepConfig after onLoadEngine has no
		// effect.
		if ((Boolean) fixedStepConfig.first) {
			engine = new FixedStepEngine(engineOptions, (Integer) fixedStepConfig.second);
		} else {
			engine = new Engine(engineOptions);
		}

		// On failure touch input stays single-touch; neither path stops startup.
		if (multiTouchEnabled) {
			try {
				if (MultiTouch.isSupported(this)) {
					engine.setTouchController(new MultiTouchController());
				} else {
					Log.e(tag, "Sorry your device does NOT support MultiTouch! (Falling back to SingleTouch.)");
				}
			} catch (final MultiTouchException e) {
				Log.e(tag, "Sorry your Android Version does NOT support MultiTouch! (Falling back to SingleTouch.)");
			}
		}

		// specify root Assets directories
		MusicFactory.setAssetBasePath("music/");
		SoundFactory.setAssetBasePath("sound/");
		FontFactory.setAssetBasePath("font/");
		TextureFactory.setAssetBasePath("img/");

		// music and sound Volume
		musicManager = engine.getMusicManager();
		soundManager = engine.getSoundManager();

		// The starting master volumes are kept so that re-enabling audio can restore them after
		// muting.
		musicVolume = musicManager.getMasterVolume();
		soundVolume = soundManager.getMasterVolume();

		// use the last part of the package name as the storage name
		if (usePackageSuffix) {
			// The last package segment names the preference storage, e.g. "com.welmelor.goldTree"
			// gives "goldTree".
			packageSuffix = getClass().getPackage().getName();
			if (packageSuffix.lastIndexOf('.') > 0) {
				packageSuffix = packageSuffix.substring(packageSuffix.lastIndexOf('.') + 1);
			}
		}

		androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (useAccountId) {
			Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
			if (accounts.length > 0) {
				Account account = accounts[0];
				String accountName = account.name;
				// Only the local part before '@' is used.
				String[] parts = account.name.split("@");
				String email = parts[0];
				uniqueId = parts[0];
				StringBuffer sb = new StringBuffer(uniqueId);
				uniqueId = (sb.reverse()).toString();
				// The two chars add as ints, so a number is appended, not two letters; e.g. 'a'
				// and 'z' append "219".
				uniqueId += email.charAt(0) + email.charAt(email.length() - 1);
				uniqueId += AdLog.digest(email, "thegodantiwar");
			} else {
				// With no account, or when useAccountId is false, the Android ID is used as the
				// unique id.
				uniqueId = androidId;
			}
		} else {
			uniqueId = androidId;
		}

		// Storage must be loaded before config is read below and before any setAudio, setSound or
		// setMusic call, since these write to it.
		storage = PreferenceBuilderFactory.create(packageSuffix);
		storage.initSettings();
		Preferences config = storage.openWithExtension("Config", ".cfg");
		config.encrypted = false;
		config.load();

		// audio +++++++++++++++++++++++++++++++++++++++++++
		if (config.getString("audio").equals("false")) {
			setAudioEnabled(false);
		} else {
			if (config.getString("sound").equals("false")) {
				setSoundEnabled(false);
			}

			if (config.getString("music").equals("false")) {
				setMusicEnabled(false);
			}
		}
		// audio -------------------------------------------

		if (engineCallbackEnabled) {
			// Only when engineCallbackEnabled is true does the engine get a reference back to this
			// activity.
			engine.setActivity(this);
		}

		return engine;
	}

	/**
	 * Set the current showing scene.
	 * 
	 * @param pScene
	 */
	public final void setScene(BaseScene pScene) {
		currentScene = pScene;
	}

	/**
	 * Create a font using default texture size.
	 * 
	 * @param pABFontName
	 * @param pABFontSize
	 * @param pFontColor
	 */
	public final void createFont(String pABFontName, int pABFontSize, int pFontColor) {
		// The default font texture is 256 by 256 pixels.
		createFont(pABFontName, pABFontSize, pFontColor, 256);
	}

	/**
	 * Create a font using specific texture size.
	 * 
	 * @param pABFontName
	 * @param pABFontSize
	 * @param pFontColor
	 */
	public final void createFont(String pABFontName, int pABFontSize, int pFontColor, int pTextureSize) {
		// A name already in textures is skipped, even if the size or color differs.
		if (!textures.containsKey(pABFontName)) {
			final Texture mFontTexture = new Texture(pTextureSize, pTextureSize, TextureOptions.DEFAULT);

			Font font = new Font(mFontTexture, android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.NORMAL),
					pABFontSize, true, pFontColor);
			textures.put(pABFontName, font);
			// The texture and font must both be loaded into their managers before the font can
			// draw.
			engine.getTextureManager().loadTexture(mFontTexture);
			getFontManager().loadFont(font);
		}
	}

	/**
	 * Register the scene and assign a unique tag to that scene, the parameter 'pCreateNow', If this scene should create immediately.
	 * 
	 * @param pSceneName
	 * @param pScene
	 * @param pCreateNow
	 */
	public final void registerScene(String pSceneName, BaseScene pScene, boolean pCreateNow) {
		scenes.put(pSceneName, pScene);
		if (pCreateNow) {
			// When false the caller must run onCreateScene later, as GoldTreeActivity.onLoadScene
			// does.
			pScene.onCreateScene();
		}
	}

	public final void createTexture(String pMapName, String pFontFile, int pFontSize, int pFontColor, int pStroke, int pStrokeColor, int pTextureSize) {
		if (!textures.containsKey(pMapName)) {
			// The atlas is always 1024 by 1024 and the colors and stroke are fixed here, whatever
			// is passed in pFontColor, pStroke, pStrokeColor or pTextureSize.
			final Texture fontTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
			final StrokeFont font = FontFactory.createStrokeFromAsset(fontTexture, this, pFontFile, pFontSize, true, 0xFFFFFFFF, 1, 0xFF000000, false);
			textures.put(pMapName, font);

			engine.getTextureManager().loadTexture(fontTexture);
			getFontManager().loadFont(font);
		}
	}

	/**
	 * Set All audio enabled (including all sound and all music).
	 * 
	 * @param pAudioEnabled
	 */
	public final void setAudioEnabled(final boolean pAudioEnabled) {
		// The audio flag is written first; setMusicEnabled and setSoundEnabled write their own
		// keys only when their state changes.
		storage.find("Config").putAndSave("audio", Boolean.toString(pAudioEnabled));
		setMusicEnabled(pAudioEnabled);
		setSoundEnabled(pAudioEnabled);
	}

	/**
	 * Forward the touch event to the base activity.
	 * 
	 * @param event
	 */
	@Override
	public final boolean onTouchEvent(final TouchEvent event) {
		return super.onTouchEvent(event);
	}

	public final Sound getSound(String pABSoundPath) {
		return soundCache.get(pABSoundPath);
	}

	public final Sound loadSound(String pABSoundPath, String filePath) {
		return loadSoundFile(pABSoundPath, filePath, false);
	}

	@Override
	public void onLoadResources() {
	}

	/**
	 * Toggle enable the all Ads in this app (if they have any).
	 * 
	 * @param pEnable
	 */
	public final void toggleAds(final boolean pEnable) {
		// With adsEnabled false the show and hide tasks were never created, so nothing is posted.
		if (adsEnabled) {
			if (pEnable) {
				// Ad views are changed through the handler so the work runs on the thread that
				// created the handler.
				this.handler.post(this.showAdsTask);
			} else {
				this.handler.post(this.hideAdsTask);
			}
		}
	}

	public final Sound playSound(final String pABSoundPath) {
		final Sound sound = this.getSound(pABSoundPath);
		if (sound != null) {
			(new SoundPlayThread(this, sound)).start();
		}

		return sound;
	}

	public final void playMusic(final String musicName) {
		// Asking for the track already playing does nothing, so it is not restarted.
		if (currentMusic != this.getMusic(musicName)) {
			if (currentMusic != null) {
				currentMusicName = "";
				if (currentMusic.mediaPlayer.isPlaying()) {
					currentMusic.mediaPlayer.pause();
					// The old track is rewound to 0, so starting it again later plays from the
					// beginning.
					currentMusic.mediaPlayer.seekTo(0);
				}
				currentMusic = null;
			}
			currentMusic = this.getMusic(musicName);
			if (currentMusic != null) {
				currentMusic.setVolume(1f);
				currentMusic.mediaPlayer.start();
				currentMusicName = musicName;
			}
		}
	}

	@Override
	public final void onLoadComplete() {
		Log.i(tag, "onLoadComplete");
		// The lifecycle methods below do nothing with scenes or audio until this flag is set.
		loadComplete = true;
		EasyTracker.getInstance().activityStart(this);
	}

	public final void stopSound(String pABSoundPath) {
		final Sound sound = this.getSound(pABSoundPath);
		if (sound != null) {
			sound.stop();
		}
	}

	public final BaseScene getScene(String pSceneName) {
		return scenes.get(pSceneName);
	}

	public final String getPackageSuffix() {
		return packageSuffix;
	}

	public final int getWidth() {
		return width;
	}

	public final TextureRegion getTextureRegion(String pAssetName) {
		return (TextureRegion) textureRegions.get(pAssetName);
	}

	public final int getHeight() {
		return height;
	}

	public final TiledTextureRegion getTiledTextureRegion(String pTiledTextureRegionName) {
		return (TiledTextureRegion) tiledTextureRegions.get(pTiledTextureRegionName);
	}

	/**
	 * Get a font from realtime created fonts.
	 * 
	 * @param pABFontName
	 * @return A font instance.
	 */
	public final Font getFont(String pABFontName) {
		return (Font) textures.get(pABFontName);
	}

	/**
	 * Create a texture pack loader for the given name.
	 * 
	 * @param pName
	 *            name of the texture pack
	 */
	public final TexturePackRegions createTexturePackLoader(final String pName) {
		packLoader = new TexturePackRegions(this, pName, pName);
		return packLoader;
	}

	/**
	 * Get if audio is enabled (including music and sound).
	 * 
	 * @return {@code true} if audio is enabled.
	 */
	public final boolean isAudioEnabled() {
		String audioEnabled = storage.find("Config").getString("audio");
		// A missing key is treated as enabled; the stored value is compared with the text "null".
		return (audioEnabled.equals("true") || audioEnabled.equals("null"));
	}

	@Override
	protected final void onSetContentView() {
		if (adsEnabled) {
			this.hideAdsTask = new HideAdsTask(this);
			this.showAdsTask = new ShowAdsTask(this);
			this.adContainer = new FrameLayout(this);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			// The render surface goes into the ad container first, so the banner added later draws
			// on top of it.
			this.mRenderSurfaceView = new RenderSurfaceView(this);
			this.mRenderSurfaceView.setEGLConfigChooser(false);
			this.mRenderSurfaceView.setRenderer(engine);
			FrameLayout.LayoutParams frontParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

			adContainer.addView(mRenderSurfaceView, frontParams);

			// init installTracking
			AdTracker.trackInstall(this, 60, "YOUR_TRACKING_KEY");

			// Only one network is built, chosen by adType: 97, 107 or 104. Any other value builds
			// no banner but still uses the container.
			switch (adType) {
			case 97:
				this.adBannerView = new RotatedAdView(this, this, com.google.ads.AdSize.BANNER, this.adId);
				this.adBannerView.refreshDrawableState();
				AdRequest request = new AdRequest();
				request.addTestDevice(AdRequest.TEST_EMULATOR); // Emulator
				if (testAds) {
					request.addTestDevice("14B5AD9E13113662DDD4EADCB3333007");
					request.addTestDevice("2E27CC740857C5B3EBBE941E6B9CDA1E");
					request.addTestDevice("FAFE75531F16A81B0DF3E39093573819");
					request.addTestDevice("0DBCAB0AD35BDC6A7ED8663C5ABB5100");
					request.addTestDevice("EA60BE6EA5A56F9FDA4153B3D199F366");
				}
				adBannerView.loadAd(request);
				// Layout change listeners exist only from Honeycomb on, so older devices skip
				// them.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					adBannerView.addOnLayoutChangeListener(new BannerLayoutListener(this));
				}
				this.adContainer.addView(this.adBannerView, this.createAdLayoutParams());
				break;
			case 107:
				this.kuBanner = new KuBanner(this);
				this.kuBanner.setAPID(kuApid);
				this.kuBanner.loadAd();
				this.kuBanner.setkuADListener(new AdLogger(this));
				this.kuBanner.setClickable(true);
				this.kuBanner.setOnClickListener(new ActivityClickListener(this));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					this.kuBanner.addOnLayoutChangeListener(new BannerLayoutListener(this));
				}
				this.kuBanner.setLayoutParams(createAdLayoutParams());
				this.adContainer.addView(this.kuBanner);
				break;
			case 104:
				// This branch makes the window translucent before the Hodo view is added.
				this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
				this.hodoAdView = new HodoADView(this);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					this.hodoAdView.addOnLayoutChangeListener(new BannerLayoutListener(this));
				}
				this.hodoAdView.setOnClickListener(new ActivityClickListener(this));
				this.hodoAdView.setListener(new HodoBannerListener(this));
				this.hodoAdView.setLayoutParams(createAdLayoutParams());
				this.adContainer.addView(this.hodoAdView);
				hodoAdView.requestAD(hodoId);
				break;
			}
			// Ads start hidden; a call to toggleAds(true) shows them.
			toggleAds(false);
			setContentView(this.adContainer, params);
		} else {
			super.onSetContentView(); // No advertising
		}
	}

	/**
	 * Jump to the market page of the given app.
	 */
	public final void openMarketPage(String pPackage) {
		Intent pIntent = new Intent(Intent.ACTION_VIEW);
		// Only packages under "com.welmelor." can be opened, e.g. "goldTree" opens
		// com.welmelor.goldTree.
		pIntent.setData(Uri.parse("market://details?id=com.welmelor." + pPackage));
		startActivity(pIntent);
	}

	public final PreferenceBuilderFactory getStorage() {
		return storage;
	}

	public final boolean isAppInstalled(String uri) {
		boolean installed = false;
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, which leaves
			// installed false.
			packageManager.getPackageInfo("com.welmelor." + uri, PackageManager.GET_META_DATA);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return installed;
	}

	public final void resetScene() {
		if (currentScene != null) {
			BaseScene scene = currentScene;
		}

	}

	public final boolean launchApp(String uri) {
		boolean result = false;
		if (isAppInstalled(uri)) {
			Intent pIntent = packageManager.getLaunchIntentForPackage("com.welmelor." + uri);
			instance.startActivity(pIntent);
			result = true;
		}
		return result;
	}

	public final boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Only an active network that is connected counts.
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/**
	 * Get if application is on debugMode.
	 * 
	 * @return {@code true} if this app is on debugMode.
	 */
	public final boolean isDebugMode() {
		return debugMode;
	}

	private boolean loadComplete = false;

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (currentScene != null) {
			BaseScene scene = currentScene;
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		Log.i(tag, "onDestroy");
		if (loadComplete) {
			if (adBannerView != null) {
				adBannerView.destroy();
			}
			if (currentScene != null) {
				BaseScene scene = currentScene;
			}
			EasyTracker.getInstance().activityStop(this);
			Log.i(tag, "kill process");
			// After loading has completed, the process is killed once cleanup is done.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The current scene sees each key first; the key goes to the activity only when the scene
		// does not handle it.
		if (currentScene != null && currentScene.onKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		Log.i(tag, "onPause");
		if (loadComplete) {
			if (currentScene != null) {
				currentScene.onPause();
			}
			// Audio is paused and resumed only after loading completes, because the managers and
			// caches are not ready before then.
			setPlaybackActive(false);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.i(tag, "onResume");
		if (loadComplete) {
			if (currentScene != null) {
				currentScene.onResume();
			}
			setPlaybackActive(true);
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		Log.i(tag, "onStart");
		if (loadComplete) {
			if (currentScene != null) {
				BaseScene scene = currentScene;
			}
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.i(tag, "onStop");
		if (loadComplete) {
			if (currentScene != null) {
				BaseScene scene = currentScene;
			}
		}

		super.onStop();
	}

	public final void openOwnMarketPage() {
		Intent pIntent = new Intent(Intent.ACTION_VIEW);
		pIntent.setData(Uri.parse("market://details?id=com.welmelor." + this.packageSuffix));
		startActivity(pIntent);
	}

	private void setMusicEnabled(boolean pMusicEnabled) {
		if (pMusicEnabled) {
			// Each branch acts only on a real change, so a second call with the same value leaves
			// the saved volume as it is.
			if (!musicEnabled) {
				musicManager.setMasterVolume(musicVolume);
				musicEnabled = true;
				storage.find("Config").putAndSave("music", "true");
			}

		} else {
			if (musicEnabled) {
				musicEnabled = false;
				// Saves the current volume before muting, so the mute-to-0 is never stored as the
				// volume to restore.
				musicVolume = musicManager.getMasterVolume();
				musicManager.setMasterVolume(0f);
				storage.find("Config").putAndSave("music", "false");
			}
		}
	}

	private void setSoundEnabled(boolean pSoundEnabled) {
		if (pSoundEnabled) {
			if (!soundEnabled) {
				soundManager.setMasterVolume(soundVolume);
				soundEnabled = true;
				storage.find("Config").putAndSave("sound", "true");
			}

		} else {
			if (soundEnabled) {
				soundEnabled = false;
				soundVolume = soundManager.getMasterVolume();
				soundManager.setMasterVolume(0f);
				storage.find("Config").putAndSave("sound", "false");
			}
		}
	}

	private void setPlaybackActive(boolean pActive) {
		if (pActive) {
			Music m = getMusic(currentMusicName);
			if (m != null) {
				m.mediaPlayer.start();
			}

			// all cached sounds
			Set set = this.soundCache.entrySet();
			Map.Entry entry;
			Sound s;
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				entry = (Map.Entry) iterator.next();
				s = (Sound) entry.getValue();
				if (s != null) {
					s.resume();
				}
			}
			resumed = true;
		} else {
			// The resumed flag makes a second pause do nothing, so a pause is not applied twice.
			if (resumed) {
				resumed = false;
				Music m = getMusic(currentMusicName);
				if (m != null) {
					m.mediaPlayer.pause();
				}

				// all cached sounds
				Set set = this.soundCache.entrySet();
				Map.Entry entry;
				Sound s;
				Iterator iterator = set.iterator();
				while (iterator.hasNext()) {
					entry = (Map.Entry) iterator.next();
					s = (Sound) entry.getValue();
					if (s != null) {
						s.pause();
					}
				}
			}
		}
	}

	/**
	 * @param pABMusicPath
	 *            - Concrete file name
	 * @param filePath
	 *            - Path to load music file.
	 * @param pLooping
	 *            - true for looping
	 * @return A Music instance.
	 */
	private Music loadMusicFile(String pABMusicPath, String filePath, boolean pLooping) {
		Music music = null;

		if (musicCache.containsKey(pABMusicPath)) {
			music = musicCache.get(pABMusicPath);
		} else {
			try {
				music = MusicFactory.createMusicFromAsset(musicManager, this, filePath);
			} catch (IOException e) {
				ErrorHandler.log(e);
			}

			if (music != null) {
				// Looping is fixed at first load; a later call with the same name returns the
				// cached copy unchanged.
				music.mediaPlayer.setLooping(pLooping);
				musicCache.put(pABMusicPath, music);
			}
		}
		return music;
	}
}
