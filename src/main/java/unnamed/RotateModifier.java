package unnamed;

/**
 * Turns an entity from one angle to another, in degrees.
 */
public class RotateModifier extends EntityModifier {

	private final float from, to;

	public RotateModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
		this.from = pFrom;
		this.to = pTo;
	}

	@Override
	protected void apply(final float pProgress, final Entity pEntity) {
		// pProgress goes to between unchanged. This modifier takes no ease function and no
		// listener.
		pEntity.setRotation(between(this.from, this.to, pProgress));
	}
}
