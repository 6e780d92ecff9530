/*
 * Fades the alpha of the entity it is applied to, from the start value to the end value over the
 * given duration.
 */
package unnamed;

/**
 * Fades an entity's alpha from one value to another.
 */
public final class AlphaModifier extends EntityModifier {

	private final float from, to;

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final ModifierListener pListener) {
		super(pDuration, pListener);
		this.from = pFrom;
		this.to = pTo;
	}

	/**
	 * Each step sets the alpha from between(from, to, progress), with the progress that
	 * EntityModifier passes in; no alpha is kept here between calls.
	 */
	@Override
	protected final void apply(final float pProgress, final Entity pEntity) {
		pEntity.setAlpha(between(this.from, this.to, pProgress));
	}
}
