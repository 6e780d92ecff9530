/*
 * Base class for game scenes: each instance owns an engine Scene and, at construction, caches the
 * activity, engine, camera, screen size, storage and its own simple class name for subclasses to
 * use. Delayed work runs as timers kept in a per-scene list, and switchScene cancels them all,
 * calls onExit, records the new scene with the activity and posts a SceneSwitchRunnable to the UI
 * thread, which calls onEnter and then has the engine display it after a short timer. Popups are
 * stored by key in the shared Registry, and showWindow and closeWindow track which one this scene
 * currently shows.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;

public class BaseScene {

	public Scene scene;

	private PopupWindow currentWindow;
	
	/**
	 * Takes the activity from the YoActivity singleton and otherwise sets up exactly as the
	 * constructor that is handed one.
	 */
	public BaseScene() {
		this.scene = new Scene();

		//Setting up
		this.activeTimers = new ArrayList<Timer>();
		this.activity = YoActivity.getInstance();
		this.engine = this.activity.getEngine();
		this.camera = YoActivity.getCamera();
		this.screenWidth = this.activity.getWidth();
		this.screenHeight = this.activity.getHeight();
		this.storage = activity.getStorage();
		this.sceneName = this.getClass().getName();
		// sceneName keeps only the text after the last dot; for a class named a.b.MenuScene it
		// becomes MenuScene, while a name with no dot (index -1) is kept whole.
		if (this.sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
		}
	}

	public BaseScene(YoActivity activity)
	{
		this.scene = new Scene();

		//Setting up
		this.activeTimers = new ArrayList<Timer>();
		this.activity = activity;
		this.engine = this.activity.getEngine();
		this.camera = YoActivity.getCamera();
		this.screenWidth = this.activity.getWidth();
		this.screenHeight = this.activity.getHeight();
		this.storage = activity.getStorage();
		this.sceneName = this.getClass().getName();
		if (this.sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
		}
	}
	protected YoActivity activity;

	public void onExit() {

	}

	protected Engine engine;
	protected Camera camera;
	protected final int screenWidth;

	protected final int screenHeight;

	protected PreferenceBuilderFactory storage;
	protected String sceneName;

	/**
	 * Timers made through scheduleTask; all of them are cancelled and the list emptied when this
	 * scene switches away.
	 */
	private ArrayList<Timer> activeTimers;
	
	public void onCreateScene() {
	}

	public void onEnter() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Links the action to its timer through task.timer so the action can reach it, and records the
	 * timer so a later scene switch can cancel it.
	 */
	private synchronized Timer createTimedTask(float time, boolean loop, TimedAction task) {
		TimedActionTimer timer = new TimedActionTimer(this, time, false, task);
		task.timer = timer;
		this.activeTimers.add(timer);
		return timer;
	}
	
	/**
	 * Wraps task in a TimedActionTimer of timeoutSeconds whose ticks call task.onAction, and
	 * returns that timer.
	 */
	public final synchronized Timer scheduleTask(float timeoutSeconds, TimedAction task)
	{
		return this.createTimedTask(timeoutSeconds, false, task);
	}
	
	/**
	 * Registers a popup under the key in the shared Registry; showWindow later looks it up by this
	 * key.
	 */
	public static PopupWindow registerWindow(String key, WindowOptions options)
	{
		Registry registry = Registry.getInstance();
		PopupWindow newWindow = new PopupWindow(options);
		registry.map.put(key, newWindow);
		return newWindow;
	}
	

	public final String getString(int textResourceId) {
		// The resource must be plain text, because getText returns a CharSequence and only a
		// String passes this cast.
		return (String) this.activity.getResources().getText(textResourceId);
	}

	public final void loadFont(String key, int textSize, int textColor) {
		this.activity.createFont(key, 24, -1);
	}

	public final Font getFont(String key) {

		return this.activity.getFont(key);
	}

	/**
	 * When the activity has no scene under nextScene, only an error is logged and this scene stays
	 * current.
	 */
	public final void switchScene(String nextScene) {
		BaseScene newScene = this.activity.getScene(nextScene);
		if (newScene != null) {

			// Timers are cancelled before onExit so that none of this scene's scheduled actions
			// fires after the scene has been left.
			this.clearTasks();
			
			this.onExit();

			// Needs TransitionScene to exist already, which LogoScene guarantees in debug mode.
			if (activity.isDebugMode())
				this.engine.setScene(TransitionScene.getExistingInstance().scene);
			
			// The activity records the new scene now, but the engine shows it only once
			// SceneSwitchRunnable has run on the UI thread and its 0.12 s timer has ticked.
			this.activity.setScene(newScene);

			this.activity.runOnUiThread(new SceneSwitchRunnable(this, newScene));
		} else {
			Log.e("YoScene", "Scene [" + nextScene
					+ "] does not exist");
		}
	}
	/**
	 * Cancels each tracked timer and then empties the list, so cancelled timers are neither held
	 * nor cancelled a second time.
	 */
	private synchronized void stopAllTasks(boolean Value) {
		for (Timer toStop : activeTimers) {
			toStop.cancel(true);
		}
		activeTimers.clear();
	}

	private synchronized void clearTasks() {
		this.stopAllTasks(true);
	}

	//Code for sound
	public final void setSoundEnabled(boolean enabled) {
		this.activity.setAudioEnabled(enabled);
	}
	
	public final void showAds(boolean shown)
	{
		this.activity.toggleAds(true);
	}
	
	/**
	 * Subclasses override this; the default handles no key and returns false.
	 */
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}
	/**
	 * Hides the current popup on this scene and forgets it; with no popup shown, nothing happens.
	 */
	public final void closeWindow() {
		if (this.currentWindow != null) {
			this.currentWindow.show(false, scene);
			this.currentWindow = null;
		}
	}
	public final void openOwnMarketPage()
	{
		activity.openOwnMarketPage();
	}
	
	public final Music getMusic(String name) {
		return activity.getMusic(name);
	}
	public final void playSound(String playlistName) {
		activity.playSound(playlistName);
	}
	public final void stopSound(String playlistName) {
		activity.stopSound(playlistName);
	}
	
	public final void playMusic(String musicName) {
		activity.playMusic(musicName);
	}
	
	public final boolean launchApp(String game) {

		return activity.launchApp(game);
	}

	public final void openMarketPage(String game) {

		activity.openMarketPage(game);
	}

	public final boolean isSoundEnabled() {
		return activity.isAudioEnabled();
	}
	public final boolean isNetworkAvailable() {
		return activity.isNetworkAvailable();
	}

	public final TiledTextureRegion getTiledRegion(String key) {
		return activity.getTiledTextureRegion(key);

	}

	public final TextureRegion getTextureRegion(String key) {

		return activity.getTextureRegion(key);
	}

	public final TexturePackRegions getTexturePack(String filePath) {

		return activity.createTexturePackLoader(filePath);
	}

	/**
	 * Hides any popup already shown, then shows the one registered under key; for an unknown key
	 * currentWindow ends up null and nothing is shown.
	 */
	public final void showWindow(String key) {
		if (currentWindow != null) currentWindow.show(false, scene);
        currentWindow = Registry.getInstance().map.get(key);
        if (currentWindow != null) this.currentWindow.show(true, scene);
	}
}
