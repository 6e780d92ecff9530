/*
 * Sets only y on each update and keeps the entity's current x, so another modifier can move x at
 * the same time.
 */
package unnamed;

/**
 * Moves an entity vertically from one y to another.
 */
public final class MoveYModifier extends EntityModifier {

	private final float from, to;
	private final EaseFunction ease;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final EaseFunction pEase) {
		super(pDuration, null);
		this.from = pFromY;
		this.to = pToY;
		this.ease = pEase;
	}

	@Override
	protected final void apply(final float pProgress, final Entity pEntity) {
		// pEase must not be null; from 100 to 200 at an eased progress of 0.5 gives y 150.
		pEntity.setPosition(pEntity.getX(), between(this.from, this.to, this.ease.apply(pProgress)));
	}
}
