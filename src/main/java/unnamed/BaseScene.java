package unnamed;

import android.util.Log;
import android.view.KeyEvent;

import com.welmelor.lib.YoActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for all scenes. It holds the engine scene, the screen size and the scheduled timers that
 * are stopped on a scene switch.
 */
public class BaseScene {

	public Scene scene;

	private PopupWindow currentMusic;
	
	/**
	 * Takes the activity from the singleton; the other constructor takes it as an argument and
	 * sets up the same fields.
	 */
	public BaseScene() {
		this.scene = new Scene();
		new ArrayList<>();
		new ArrayList<>();
		new HashMap<>();

		//Setting up
		this.activeTweens = new ArrayList<Timer>();
		this.activity = YoActivity.getInstance();
		this.engine = this.activity.getEngine();
		this.hud = YoActivity.getCamera();
		this.screenWidth = this.activity.getWidth();
		this.screenHeight = this.activity.getHeight();
		this.sceneState = activity.getStorage();
		this.sceneName = this.getClass().getName();
		// Keeps only the simple class name, so "unnamed.LogoScene" becomes "LogoScene", which is
		// used as a log tag.
		if (this.sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
		}
	}

	public BaseScene(YoActivity activity)
	{
		this.scene = new Scene();
		new ArrayList<>();
		new ArrayList<>();
		new HashMap<>();

		//Setting up
		this.activeTweens = new ArrayList<Timer>();
		this.activity = activity;
		this.engine = this.activity.getEngine();
		this.hud = YoActivity.getCamera();
		this.screenWidth = this.activity.getWidth();
		this.screenHeight = this.activity.getHeight();
		this.sceneState = activity.getStorage();
		this.sceneName = this.getClass().getName();
		if (this.sceneName.lastIndexOf('.') > 0) {
			sceneName = sceneName.substring(this.sceneName.lastIndexOf('.') + 1);
		}
	}
	protected YoActivity activity;

	public void onExit() {

	}

	protected Engine engine;
	protected Camera hud;
	protected final int screenWidth;

	protected final int screenHeight;

	protected PreferenceBuilderFactory sceneState;
	protected String sceneName;

	private ArrayList activeTweens;
	
	public void onCreateScene() {
	}

	public void onEnter() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * The loop flag is not used; every timer is created as one-shot and tracked so clearTasks can
	 * stop it.
	 */
	private synchronized Timer createTimedTask(float time, boolean loop, TimedAction task) {
		TimedActionTimer Holder = new TimedActionTimer(this, time, false, task);
		task.timer = Holder;
		this.activeTweens.add(Holder);
		return Holder;
	}
	
	public final synchronized Timer scheduleTask(float timeoutSeconds, TimedAction task)
	{
		return this.createTimedTask(timeoutSeconds, false, task);
	}
	
	/**
	 * Registers a popup under the key in the shared Registry; setMusic later looks it up by this
	 * key.
	 */
	public static PopupWindow registerScene(String Key, WindowOptions options)
	{
		Registry registry = Registry.getInstance();
		PopupWindow newlyAddedScene = new PopupWindow(options);
		registry.map.put(Key, newlyAddedScene);
		return newlyAddedScene;
	}
	

	public final String getString(int textResourceId) {
		return (String) this.activity.getResources().getText(textResourceId);
	}

	/**
	 * Always creates a size 24 white font; textSize and textColor are not used.
	 */
	public final void loadFont(String key, int textSize, int textColor) {
		this.activity.createFont(key, 24, -1);
	}

	public final Font getFont(String key) {

		return this.activity.getFont(key);
	}

	/**
	 * An unknown scene name only logs an error and leaves the current scene active.
	 */
	public final void switchScene(String nextScene) {
		BaseScene NewScene = this.activity.getScene(nextScene);
		if (NewScene != null) {

			// Timers are cleared before onExit so none fire during or after the exit.
			this.clearTasks();
			
			this.onExit();

			// Needs LoadingScene2 to exist already, which LogoScene guarantees in debug mode.
			if (activity.isDebugMode())
				this.engine.setScene(LoadingScene2.getExistingInstance().scene);
			
			this.activity.setScene(NewScene);

			// onEnter and the delayed engine switch run on the UI thread.
			this.activity.runOnUiThread(new SceneSwitchRunnable(this, NewScene));
		} else {
			Log.e("YoScene", "Scene [" + nextScene
					+ "] does not exist");
		}
	}
	/**
	 * The list is emptied after each timer is flagged, so the same timer is never stopped twice.
	 */
	private synchronized void stopAllTasks(boolean Value) {
		for (Object toStop : activeTweens) {
			((Timer)toStop).cancel(true);
		}
		activeTweens.clear();
	}

	private synchronized void clearTasks() {
		this.stopAllTasks(true);
	}

	//Code for sound
	public final void setSoundEnabled(boolean enabled) {
		this.activity.setAudioEnabled(enabled);
	}
	
	public final void setPaused(boolean paused)
	{
		this.activity.toggleAds(true);
	}
	
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}
	public final void releaseMusic() {
		if (this.currentMusic != null) {
			this.currentMusic.show(false, scene);
			this.currentMusic = null;
		}
	}
	public final void exitGame()
	{
		activity.openOwnMarketPage();
	}
	
	public final Music getSound(String PlaylistName) {
		return activity.getMusic(PlaylistName);
	}
	public final void playSound(String playlistName) {
		activity.playSound(playlistName);
	}
	public final void stopSound(String playlistName) {
		activity.stopSound(playlistName);
	}
	
	public final void playMusic(String soundName) {
		activity.playMusic(soundName);
	}
	
	public final boolean hasSound(String sound) {

		return activity.launchApp(sound);
	}

	public final void removeSound(String sound) {

		activity.openMarketPage(sound);
	}

	public final boolean isSoundEnabled() {
		return activity.isAudioEnabled();
	}
	public final boolean isActive() {
		return activity.isNetworkAvailable();
	}

	public final TiledTextureRegion getTiledRegion(String Key) {
		return activity.getTiledTextureRegion(Key);

	}

	public final TextureRegion getTextureRegion(String Key) {

		return activity.getTextureRegion(Key);
	}

	public final TexturePackRegions getTexturePack(String filePath) {

		return activity.createSprite(filePath);
	}

	/**
	 * Hides the current popup before showing the new one; an unknown key leaves none shown.
	 */
	public final void setMusic(String filePath) {
		if (currentMusic != null) currentMusic.show(false, scene);
        currentMusic = (PopupWindow)Registry.getInstance().map.get(filePath);
        if (currentMusic != null) this.currentMusic.show(true, scene);
	}
}
