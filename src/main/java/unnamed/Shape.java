package unnamed;

/**
 * An entity with a size: it can collide with another shape and, once registered with a scene,
 * receive touches.
 */
public class Shape extends Entity {

	private float width, height;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.setSize(pWidth, pHeight);
	}

	protected final void setSize(final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
		// setCenters gets half the size, so a 100x40 shape gets 50, 20.
		this.setCenters(pWidth / 2, pHeight / 2);
	}

	public final float getWidth() {
		return this.width;
	}

	public final float getHeight() {
		return this.height;
	}

	public final float getWidthScaled() {
		return this.width * this.getScaleX();
	}

	/** Scene bounds as {left, top, right, bottom}, around the transformed corners. */
	final float[] getSceneBounds() {
		final float[][] corners = { this.toScene(0, 0), this.toScene(this.width, 0), this.toScene(0, this.height), this.toScene(this.width, this.height) };
		// The bounds start inverted, so the first corner sets all four.
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (final float[] corner : corners) {
			bounds[0] = Math.min(bounds[0], corner[0]);
			bounds[1] = Math.min(bounds[1], corner[1]);
			bounds[2] = Math.max(bounds[2], corner[0]);
			bounds[3] = Math.max(bounds[3], corner[1]);
		}
		return bounds;
	}

	/** Overlap of the two shapes in scene coordinates. */
	public final boolean collidesWith(final Shape pOther) {
		final float[] a = this.getSceneBounds(), b = pOther.getSceneBounds();
		// The comparisons are strict, so shapes that only share an edge do not collide.
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	final boolean contains(final float pSceneX, final float pSceneY) {
		final float[] bounds = this.getSceneBounds();
		// The test is inclusive, so a touch exactly on the edge counts. The box is axis-aligned,
		// so a rotated shape also takes touches in the corners of its box.
		return pSceneX >= bounds[0] && pSceneX <= bounds[2] && pSceneY >= bounds[1] && pSceneY <= bounds[3];
	}

	/** Called for a touch on this shape once it is a registered touch area; true consumes it. */
	public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
