package unnamed;

/**
 * A modifier: a change of an entity over a duration. Subclasses set the value for each point of
 * the way; sequences and loops combine them.
 */
public abstract class EntityModifier {

	private final float duration;
	private final ModifierListener listener;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(final float pDuration, final ModifierListener pListener) {
		this.duration = pDuration;
		this.listener = pListener;
	}

	/** Runs for up to pSecondsElapsed and returns the seconds used. */
	final float update(final float pSecondsElapsed, final Entity pEntity) {
		if (this.finished) {
			return 0;
		}
		if (!this.started) {
			this.started = true;
			if (this.listener != null) {
				this.listener.onModifierStarted(this, pEntity);
			}
		}
		final float used = this.advance(pSecondsElapsed, pEntity);
		if (this.isDone()) {
			this.finished = true;
			if (this.listener != null) {
				this.listener.onModifierFinished(this, pEntity);
			}
		}
		return used;
	}

	protected float advance(final float pSecondsElapsed, final Entity pEntity) {
		// Capped at the time left. With duration 1, elapsed 0.8 and 0.5 given, 0.2 is used and the
		// rest goes back to the caller.
		final float used = Math.min(pSecondsElapsed, this.duration - this.elapsed);
		this.elapsed += used;
		// A duration of 0 or less jumps straight to progress 1 instead of dividing by zero.
		this.apply(this.duration <= 0 ? 1 : this.elapsed / this.duration, pEntity);
		return used;
	}

	protected boolean isDone() {
		return this.elapsed >= this.duration;
	}

	/** Sets the entity for pProgress, from 0 at the start to 1 at the end. */
	protected void apply(final float pProgress, final Entity pEntity) {
	}

	final boolean isFinished() {
		return this.finished;
	}

	/**
	 * After a reset, the started callback fires again on the next update.
	 */
	void reset() {
		this.elapsed = 0;
		this.started = false;
		this.finished = false;
	}

	static float between(final float pFrom, final float pTo, final float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}
}
