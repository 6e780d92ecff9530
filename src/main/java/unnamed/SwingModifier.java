package unnamed;

/**
 * A rotation that eases in and out, like a pendulum swinging from one side to the other.
 */
public final class SwingModifier extends RotateModifier {

	public SwingModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo);
	}

	@Override
	protected final void apply(final float pProgress, final Entity pEntity) {
		// Progress 0.25 becomes 0.146 and 0.5 stays 0.5, so the turn is slow at both ends.
		super.apply((float) (1 - Math.cos(Math.PI * pProgress)) / 2, pEntity);
	}
}
