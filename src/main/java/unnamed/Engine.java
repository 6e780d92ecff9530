/*
 * Drives the game loop on the main Looper: start posts a frame, and each frame drains the queued
 * runnables, then runs the update handlers, the current scene and the camera's HUD with the
 * seconds since the last frame, then posts the next frame. Touches are mapped to camera
 * coordinates and offered first to the activity, then to the scene. The accelerometer is
 * registered only while running with a listener set, and stop removes the pending frame and
 * unregisters it.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.welmelor.lib.YoActivity;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;

/**
 * Runs the game: while started it posts one frame at a time to the main Looper, and each frame
 * runs the queued update-thread work, the update handlers, the current scene and the HUD.
 */
public class Engine implements SensorEventListener {

	/**
	 * Integer division gives 33 ms, about 30 frames a second, counted from the end of each frame's
	 * work.
	 */
	private static final long FRAME_MILLIS = 1000 / 30;

	private final EngineOptions options;
	private final Camera camera;
	/**
	 * Copy-on-write lets a handler register or unregister handlers during the loop in onUpdate;
	 * that loop keeps seeing the list as it was when it began.
	 */
	private final List<Updatable> updateHandlers = new CopyOnWriteArrayList<Updatable>();
	/**
	 * Filled from any thread and drained at the start of each frame.
	 */
	private final Queue<Runnable> updateThreadQueue = new ConcurrentLinkedQueue<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final MusicManager musicManager;
	private final SoundManager soundManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One Runnable instance is reused for every post, so removeCallbacks in stop finds the pending
	 * frame.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			Engine.this.onFrame();
		}
	};
	/**
	 * Volatile so a scene set from another thread is seen by the next frame; readers copy it to a
	 * local once per call.
	 */
	private volatile Scene scene;
	private MultiTouchController touchController;
	private YoActivity activity;
	private Context context;
	private AccelerometerListener accelerometerListener;
	private boolean running, sensorRegistered;
	private long lastFrame;

	public Engine(final EngineOptions pEngineOptions) {
		this.options = pEngineOptions;
		this.camera = pEngineOptions.camera;
		// Null when the options do not ask for music or sound, so these getters can return null.
		this.musicManager = pEngineOptions.needsMusic ? new MusicManager() : null;
		this.soundManager = pEngineOptions.needsSound ? new SoundManager() : null;
	}

	public final EngineOptions getEngineOptions() {
		return this.options;
	}

	public final void registerUpdateHandler(final Updatable pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	public final void unregisterUpdateHandler(final Updatable pUpdateHandler) {
		this.updateHandlers.remove(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next frame. */
	public final void runOnUpdateThread(final Runnable pRunnable) {
		this.updateThreadQueue.add(pRunnable);
	}

	public final void setScene(final Scene pScene) {
		this.scene = pScene;
	}

	public final Scene getScene() {
		return this.scene;
	}

	public final TextureManager getTextureManager() {
		return this.textureManager;
	}

	public final FontManager getFontManager() {
		return this.fontManager;
	}

	public final MusicManager getMusicManager() {
		return this.musicManager;
	}

	public final SoundManager getSoundManager() {
		return this.soundManager;
	}

	public final void setTouchController(final MultiTouchController pTouchController) {
		this.touchController = pTouchController;
	}

	/** The activity that hears each touch before the scene does. */
	public final void setActivity(final YoActivity pActivity) {
		this.activity = pActivity;
	}

	/** Sends accelerometer readings to pListener; enabling again only changes the listener. */
	public final void enableAccelerometer(final AccelerometerListener pListener) {
		this.accelerometerListener = pListener;
		this.registerSensor();
	}

	private void registerSensor() {
		// All three must hold: enabling before start only stores the listener and start registers
		// it later, and the flag prevents a second registration.
		if (this.running && this.accelerometerListener != null && !this.sensorRegistered) {
			final SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
			// The flag takes registerListener's result, so after a failed registration a later
			// start or enable tries again.
			this.sensorRegistered = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public final void onSensorChanged(final SensorEvent pEvent) {
		final AccelerometerListener listener = this.accelerometerListener;
		if (listener != null) {
			listener.onAcceleration(new AccelerationEvent(pEvent.values[0], pEvent.values[1], pEvent.values[2]));
		}
	}

	@Override
	public final void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
	}

	/** Starts the frames; pContext gives the sensors. */
	public final void start(final Context pContext) {
		this.context = pContext;
		// A second start only updates the context; without the check a second chain of frames
		// would run.
		if (!this.running) {
			this.running = true;
			// Resets the clock so the first frame's elapsed time is not the time since the last
			// stop.
			this.lastFrame = SystemClock.uptimeMillis();
			this.handler.postDelayed(this.frame, FRAME_MILLIS);
			this.registerSensor();
		}
	}

	public final void stop() {
		if (this.running) {
			this.running = false;
			this.handler.removeCallbacks(this.frame);
			if (this.sensorRegistered) {
				((SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
				this.sensorRegistered = false;
			}
		}
	}

	private void onFrame() {
		if (this.running) {
			final long now = SystemClock.uptimeMillis();
			// Example: frames at 1000 and 1040 ms give 0.04 s; a long stall arrives as one large
			// step.
			this.onUpdate((now - this.lastFrame) / 1000f);
			this.lastFrame = now;
			this.handler.postDelayed(this.frame, FRAME_MILLIS);
		}
	}

	protected void onUpdate(final float pSecondsElapsed) {
		Runnable runnable;
		// Runnables added while draining, even by a runnable itself, also run this frame, since
		// polling continues until the queue is empty.
		while ((runnable = this.updateThreadQueue.poll()) != null) {
			runnable.run();
		}
		for (final Updatable handler : this.updateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		final Scene current = this.scene;
		if (current != null) {
			current.onUpdate(pSecondsElapsed);
		}
		final ProgressHUD hud = this.camera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch on a surface of the given size, in camera coordinates, goes to the activity and then
	 * to the current scene, on the update thread when the options ask for it.
	 */
	public final boolean onTouch(final MotionEvent pEvent, final int pSurfaceWidth, final int pSurfaceHeight) {
		// Example: a camera at 0,0 sized 480x320 on a 960x640 surface maps a touch at (480, 320)
		// to (240, 160).
		final float[] point = this.camera.toCamera(pEvent.getX(), pEvent.getY(), pSurfaceWidth, pSurfaceHeight);
		final TouchEvent touchEvent = new TouchEvent(pEvent.getActionMasked(), point[0], point[1]);
		final Runnable dispatch = new Runnable() {
			@Override
			public void run() {
				Engine.this.onTouchEvent(touchEvent);
			}
		};
		// Deferred touches run at the start of the next frame on the Looper thread; otherwise they
		// run on the calling thread.
		if (this.options.touchOptions.runOnUpdateThread) {
			this.runOnUpdateThread(dispatch);
		} else {
			dispatch.run();
		}
		// The touch is always reported as handled, even with no scene or when deferred.
		return true;
	}

	private void onTouchEvent(final TouchEvent pEvent) {
		// A true return from the activity keeps the touch from the scene.
		if (this.activity != null && this.activity.onTouchEvent(pEvent)) {
			return;
		}
		final Scene current = this.scene;
		if (current != null) {
			current.onSceneTouchEvent(pEvent);
		}
	}
}
