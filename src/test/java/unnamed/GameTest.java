/*
 * Builds a Robolectric device for the game's tests and drives GoldTreeActivity on it. setUpDevice
 * runs before each test: it mounts storage, gives every media clip a fixed length, adds an
 * accelerometer, points install tracking at a closed port and clears the analytics stub's records.
 * start() first resets the app's static singletons and limits by reflection, then builds the
 * activity and advances the main looper until GameScene is on the engine. The input helpers turn
 * camera coordinates or sensor values into Android events, and each one then plays 50 ms so the
 * engine can handle them. startServer points system properties at a local GameServerStub, and
 * stopServer clears them after each test.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.analytics.tracking.android.EasyTracker;
import com.welmelor.goldTree.GoldTreeActivity;
import com.welmelor.stubs.GameServerStub;
import com.welmelor.lib.YoActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Starts GoldTreeActivity as the program does and drives it: the engine's clock, touches on the
 * render view in camera coordinates, and the accelerometer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/**
	 * Set by start(); the tests use it to reach the activity's lifecycle.
	 */
	protected ActivityController<GoldTreeActivity> controller;
	protected GoldTreeActivity activity;
	/**
	 * This is null until start() has run, and it is set again on each call.
	 */
	protected GameScene game;

	@Before
	public void setUpDevice() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Ten minutes, longer than any test plays, so no clip ends and loops in a test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Without this sensor, the getDefaultSensor lookup in tilt would find no accelerometer to
		// send events from.
		shadowOf((SensorManager) context().getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// No test reaches the internet: install tracking goes to a closed local port unless a test
		// points it at its stand-in server.
		System.setProperty("appdriver.base", "http://127.0.0.1:9/");
		// The tracker stub is a single static instance, so old records would otherwise stay
		// visible to later tests.
		EasyTracker.getInstance().events.clear();
		EasyTracker.getTracker().transactions.clear();
	}

	static Context context() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	/** The limits that upgrades raise in place, as every process starts with them. */
	private static final int[] LIMITS = { SpawnSecondsLimit.base.difference(), ItemLimit.base.difference(), WaterLimit.base.difference() };

	/** A new process: the app's singletons and limits start anew, the files on the device stay. */
	static void newProcess() {
		// Each limit goes back to the value captured when GameTest was initialized, so upgrades
		// bought in one test do not carry over to the next. The indices must follow the order of
		// LIMITS.
		SpawnSecondsLimit.base.reset(LIMITS[0]);
		ItemLimit.base.reset(LIMITS[1]);
		WaterLimit.base.reset(LIMITS[2]);
		// Only static fields whose declared type is exactly the class itself are nulled, such as a
		// GameData field inside GameData. Other statics keep their values.
		for (Class<?> type : new Class<?>[] { GameData.class, PreferenceBuilderFactory.class, SaveManager.class, Registry.class, TransitionScene.class, SessionState.class }) {
			for (Field field : type.getDeclaredFields()) {
				if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
					set(null, field, null);
				}
			}
		}
	}

	/** Starts the game and plays until GameScene is shown. */
	protected GameScene start() {
		// The reset must come before the activity is built, so that the new activity creates fresh
		// singletons.
		newProcess();
		// setup() takes the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(GoldTreeActivity.class).setup();
		activity = controller.get();
		// Both checks must pass: the activity's current scene and the scene the engine shows.
		// start() therefore returns only after the engine displays GameScene's scene.
		waitFor(() -> activity.currentScene instanceof GameScene && YoActivity.engine.getScene() == activity.currentScene.scene);
		game = (GameScene) activity.currentScene;
		return game;
	}

	protected static void play(double seconds) {
		// The paused main looper advances by the given time and runs the tasks that fall due. The
		// millisecond count is truncated, so play(1.2345) idles 1234 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Plays in short steps until the condition holds, giving background threads time to run. */
	protected static void waitFor(BooleanSupplier condition) {
		// The condition is checked before each round, so no time passes if it already holds.
		// Otherwise there are at most 400 rounds of 50 ms, which is 20 s of looper time.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			play(0.05);
			try {
				// idleFor runs only the main looper; the real sleep gives other threads, such as
				// network calls, time to finish.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// If the condition never held, the final check fails the test with this message.
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	protected RenderSurfaceView surface() {
		// The search starts at the content root and goes depth first in child order. The first
		// RenderSurfaceView found wins, and null means there is none.
		return find((ViewGroup) activity.findViewById(android.R.id.content));
	}

	private static RenderSurfaceView find(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RenderSurfaceView) {
				return (RenderSurfaceView) child;
			}
			if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
				return find((ViewGroup) child);
			}
		}
		return null;
	}

	/** A touch at camera coordinates (480x800), handled on the next frame. */
	protected void touch(int action, float x, float y) {
		RenderSurfaceView view = surface();
		long time = SystemClock.uptimeMillis();
		// Camera coordinates are scaled to view pixels. On a 960x1600 view, (240, 400) becomes
		// (480, 800).
		MotionEvent event = MotionEvent.obtain(time, time, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled only after the synchronous dispatch has returned.
		event.recycle();
		play(0.05);
	}

	protected void tap(Shape shape) {
		// This is the centre of the scene bounds, taking indices 0 and 2 as the x edges and 1 and
		// 3 as the y edges. Bounds {100, 200, 300, 260} give (200, 230).
		float[] bounds = shape.getSceneBounds();
		float x = (bounds[0] + bounds[2]) / 2, y = (bounds[1] + bounds[3]) / 2;
		// Down, then up, each followed by one 50 ms frame, make a 100 ms tap.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected static void tilt(float x, float y, float z) {
		SensorManager manager = (SensorManager) context().getSystemService(Context.SENSOR_SERVICE);
		// x, y and z go to the accelerometer listeners as the event's three values.
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { x, y, z }).build());
		play(0.05);
	}

	/**
	 * This stays null unless a test starts a server.
	 */
	protected GameServerStub server;

	protected void startServer(int minimumVersion) throws Exception {
		// The tests use 1 as a minimum version this app meets, and 2 as one it does not.
		server = new GameServerStub(minimumVersion);
		server.start();
		// These properties must be set before start(), so that the app reads the stub's address.
		// coin.host sends socket traffic to the same local stub.
		System.setProperty("version.url", server.getBaseUrl() + "version/");
		System.setProperty("wallet.url", server.getBaseUrl() + "php/");
		System.setProperty("coin.host", "127.0.0.1");
	}

	@After
	public void stopServer() throws Exception {
		// appdriver.base is left alone because setUpDevice sets it again before every test.
		System.clearProperty("version.url");
		System.clearProperty("wallet.url");
		System.clearProperty("coin.host");
		// A test may never start a server, or may stop it and set this field to null itself.
		if (server != null) {
			server.stop();
		}
	}

	/** Installs com.welmelor.<key> on the device with a launcher activity. */
	static void installGame(String key, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.welmelor." + key;
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		// Calling this again with the same key installs the new versionCode; ShopTest relies on
		// this when it goes from 35 to 36.
		shadowOf(context().getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// A MAIN intent filter with the LAUNCHER category is what launch-intent lookups for the
		// package search for.
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	protected PopupWindow window(String key) {
		// Windows are looked up by name in the registry's map. A name that was never registered
		// gives null.
		return (PopupWindow) Registry.getInstance().map.get(key);
	}

	protected void tapShopButton() {
		tap((Shape) get(game, "shopButton"));
	}

	/** Waits until the named scene is shown. */
	protected <T extends BaseScene> T shown(String name) {
		// The scene object is looked up once, and the wait then checks that both the activity and
		// the engine show that same object.
		BaseScene scene = activity.getScene(name);
		waitFor(() -> activity.currentScene == scene && com.welmelor.lib.YoActivity.engine.getScene() == scene.scene);
		@SuppressWarnings("unchecked")
		T shown = (T) scene;
		return shown;
	}

	protected String nextStartedUri() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// An intent with data, such as a market link, gives its URI. Otherwise it gives the
		// target's package, as a launch intent does. Each call takes the next intent from the
		// shadow's queue of started activities.
		return intent.getData() == null ? intent.getComponent().getPackageName() : intent.getData().toString();
	}

	/** Opens the shop from GameScene, with a version page that lets this version in. */
	protected ShopScene openShop() throws Exception {
		// A server the test has already started, for example with balances set, is reused.
		if (server == null) {
			startServer(1);
		}
		start();
		tapShopButton();
		return shown("ShopScene");
	}

	/** The keypad key of a digit. */
	protected static SpriteButton key(PopupWindow keypad, int digit) {
		// The keys are the children of the keypad's first child. The private children and digit
		// fields are read through get.
		for (Entity child : GameTest.<java.util.List<Entity>>get(GameTest.<java.util.List<Entity>>get(keypad, "children").get(0), "children")) {
			if ((child instanceof NumberKeyButton || child instanceof YoNumberKeyButton) && GameTest.<Integer>get(child, "digit") == digit) {
				return (SpriteButton) child;
			}
		}
		throw new AssertionError("no key " + digit);
	}

	/** The first entity of the type below parent, depth first. */
	protected static <T> T find(Entity parent, Class<T> type) {
		for (Entity child : GameTest.<java.util.List<Entity>>get(parent, "children")) {
			// Each child is tested itself before its subtree is searched, so the nearest match in
			// document order is returned first.
			T found = type.isInstance(child) ? type.cast(child) : find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Forgets that a sound was played. */
	protected Sound sound(String name) {
		Sound sound = activity.getSound(name);
		// Clearing the stream id lets assertPlayed detect a new playback as a nonzero id.
		sound.streamId = 0;
		return sound;
	}

	protected static void assertPlayed(Sound sound) {
		waitFor(() -> sound.streamId != 0);
	}

	protected static String text(Object owner, String field) {
		return ((Text) get(owner, field)).getText();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) {
		// The search climbs the superclass chain, so private fields inherited from a base class
		// are found. If a name is declared at several levels, the one nearest the runtime class
		// wins.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		// The loop runs out after Object, once getSuperclass returns null.
		throw new AssertionError("no field " + name);
	}

	private static void set(Object owner, Field field, Object value) {
		try {
			// When owner is null, a static field is set.
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
