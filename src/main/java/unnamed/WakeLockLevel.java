package unnamed;

import android.os.PowerManager;

public enum WakeLockLevel {

	/** Keeps the screen and keyboard backlight on at full brightness. */
	BRIGHT(PowerManager.FULL_WAKE_LOCK),
	/** Keeps the screen on at full brightness; the keyboard backlight is allowed to go off. */
	SCREEN_BRIGHT(PowerManager.SCREEN_BRIGHT_WAKE_LOCK),
	/** Keeps the screen on but allows it to be dimmed; the keyboard backlight is allowed to go off. */
	SCREEN_DIM(PowerManager.SCREEN_DIM_WAKE_LOCK),

	/**
	 * -1 is not a PowerManager wake lock flag, so its getValue cannot be used as a wake lock
	 * level.
	 */
	SCREEN_ON(-1);

	// ===========================================================
	// Fields 
	// ===========================================================

	private final int value;

	// ===========================================================
	// Constructors
	// ===========================================================

	private WakeLockLevel(final int pValue) {
		this.value = pValue;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public final int getValue() {
		return this.value;
	}
	


}
