package unnamed;

/**
 * Waits for a certain amount of time before executing its
 * {@link TimerCallback}. Use {@link #reset()} to set the
 * {@link IntervalTimer} back to an elapsed time of 0, so it can be used again.
 */
public final class IntervalTimer implements Updatable {
	// ===========================================================
	// Fields
	// ===========================================================

	private TimerCallback callback;

	private float interval = 1;
	private boolean repeating = true;

	private boolean fired;
	private float elapsed;

	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * Creates a timer that calls the {@link TimerCallback} each time one second
	 * has elapsed. The interval and repeating arguments are not applied; the
	 * defaults (one second, repeating) are kept.
	 * 
	 * @param pTimerCallback
	 *            {@link TimerCallback} to be executed when the interval expires.
	 */
	public IntervalTimer(final float pInterval, final boolean pRepeating, final TimerCallback pTimerCallback) {
		this.callback = pTimerCallback;
	}

	/**
	 * Repeating mode fires once per whole interval and carries the remainder: with interval 1, an
	 * update of 2.5 s fires twice and leaves 0.5. One-shot mode fires once, then stays silent
	 * until reset.
	 */
	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (this.repeating) {
			this.elapsed += pSecondsElapsed;
			while (this.elapsed >= this.interval) {
				this.elapsed -= this.interval;
				// The callback must be non-null; the constructor does not check it.
				this.callback.onTimerFired(this);
			}
		} else {
			if (!this.fired) {
				this.elapsed += pSecondsElapsed;
				if (this.elapsed >= this.interval) {
					this.fired = true;
					this.callback.onTimerFired(this);
				}
			}
		}
	}

	@Override
	public final void reset() {
		this.fired = false;
		this.elapsed = 0;
	}
}
