/*
 * Feeds each frame's time to the inner modifier, resetting it whenever it finishes so that the
 * next pass starts fresh.
 */
package unnamed;

/**
 * Runs its modifier over and over; it never finishes.
 */
public final class LoopModifier extends EntityModifier {

	private final EntityModifier modifier;

	public LoopModifier(final EntityModifier pModifier) {
		super(0, null);
		this.modifier = pModifier;
	}

	@Override
	protected final float advance(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		// With a 1 s inner modifier and 2.5 s elapsed, the passes use 1, 1 and 0.5 s.
		while (used < pSecondsElapsed) {
			final float step = this.modifier.update(pSecondsElapsed - used, pEntity);
			if (this.modifier.isFinished()) {
				this.modifier.reset();
			}
			// A modifier that uses no time would otherwise keep this loop going forever.
			if (step <= 0) {
				break;
			}
			used += step;
		}
		return pSecondsElapsed;
	}

	@Override
	protected final boolean isDone() {
		return false;
	}
}
