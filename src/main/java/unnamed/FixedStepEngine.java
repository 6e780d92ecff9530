package unnamed;

/**
 * An engine that updates in fixed steps of 1 / pStepsPerSecond seconds, however long a frame was.
 */
public final class FixedStepEngine extends Engine {

	private final float step;
	private float pending;

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions);
		// 60 steps per second gives a step of about 0.0167 s.
		this.step = 1f / pStepsPerSecond;
	}

	@Override
	protected final void onUpdate(final float pSecondsElapsed) {
		this.pending += pSecondsElapsed;
		// Leftover time carries into the next frame. A 0.04 s frame at 60 steps runs 2 steps and
		// keeps about 0.0067 s.
		while (this.pending >= this.step) {
			this.pending -= this.step;
			super.onUpdate(this.step);
		}
	}
}
