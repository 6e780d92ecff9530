/*
 * Every public constructor hands off to one private constructor, and the uniform ones reuse the
 * same start and end for both axes. On each update the optional ease reshapes the progress, then
 * both axes are interpolated and set together.
 */
package unnamed;

/**
 * Scales an entity from one scale to another, uniformly or per axis.
 */
public final class ScaleModifier extends EntityModifier {

	private final float fromX, toX, fromY, toY;
	private final EaseFunction ease;

	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public ScaleModifier(final float pDuration, final float pFrom, final float pTo, final ModifierListener pListener) {
		this(pDuration, pFrom, pTo, pFrom, pTo, null, pListener);
	}

	/**
	 * Neither of the per-axis constructors takes a listener.
	 */
	public ScaleModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, null);
	}

	public ScaleModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final EaseFunction pEase) {
		this(pDuration, pFromX, pToX, pFromY, pToY, pEase, null);
	}

	private ScaleModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final EaseFunction pEase, final ModifierListener pListener) {
		super(pDuration, pListener);
		this.fromX = pFromX;
		this.toX = pToX;
		this.fromY = pFromY;
		this.toY = pToY;
		this.ease = pEase;
	}

	@Override
	protected final void apply(final float pProgress, final Entity pEntity) {
		// A null ease keeps the progress linear; from 1 to 2 at a progress of 0.25 gives a scale
		// of 1.25 on that axis.
		final float progress = this.ease == null ? pProgress : this.ease.apply(pProgress);
		pEntity.setScale(between(this.fromX, this.toX, progress), between(this.fromY, this.toY, progress));
	}
}
