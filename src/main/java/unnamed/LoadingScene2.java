package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Single shared loading scene, built once on the first getInstance call and kept for the process.
 */
public final class LoadingScene2 extends BaseScene {

	private static LoadingScene2 instance = null;
	
	private lj backgroundTexture = new lj(256, 256, lg.a);
	/**
	 * Field initialisers run after the super constructor, so the activity read here is the one
	 * BaseScene stored.
	 */
	private ly backgroundRegion = lk.a(this.backgroundTexture, activity, "loadingBg.png", 0, 0);
	
	private LoadingScene2(YoActivity activity) {
		super(activity);
		
		YoActivity.sharedEngine.f().a(new lb[]{this.backgroundTexture});
		
		ks Splash = new ks(0, 0, super.screenWidth, super.screenHeight, this.backgroundRegion);
		kj fd = new kj(Splash);
		super.scene.c(fd);
	}

	@Override
	public void onCreateScene() {
	}
	
	/**
	 * Returns null until getInstance has run once.
	 */
	public static LoadingScene2 getExistingInstance() {

		return instance;
	}
	
	public static LoadingScene2 getInstance(YoActivity activity) {

		if (instance == null)
			instance = new LoadingScene2(activity);

		return instance;
	}

}
