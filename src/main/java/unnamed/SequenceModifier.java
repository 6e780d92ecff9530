/*
 * Hands each frame's time to the current modifier and, when that one finishes, passes the rest of
 * the time to the next one in the same frame.
 */
package unnamed;

/**
 * Runs its modifiers one after another; it finishes with the last one.
 */
public final class SequenceModifier extends EntityModifier {

	private final EntityModifier[] modifiers;
	private int current;

	public SequenceModifier(final EntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceModifier(final ModifierListener pListener, final EntityModifier... pModifiers) {
		// The duration of 0 is unused, because advance and isDone are overridden here.
		super(0, pListener);
		this.modifiers = pModifiers;
	}

	@Override
	protected final float advance(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while (this.current < this.modifiers.length) {
			used += this.modifiers[this.current].update(pSecondsElapsed - used, pEntity);
			if (!this.modifiers[this.current].isFinished()) {
				// A modifier that has not finished has used all of the remaining time.
				break;
			}
			this.current++;
		}
		// For modifiers of 1 s and then 2 s with 1.5 s elapsed, the first uses 1 s and the second
		// 0.5 s.
		return used;
	}

	@Override
	protected final boolean isDone() {
		// An empty sequence is done on its first update.
		return this.current >= this.modifiers.length;
	}

	@Override
	final void reset() {
		super.reset();
		this.current = 0;
		for (final EntityModifier modifier : this.modifiers) {
			modifier.reset();
		}
	}
}
