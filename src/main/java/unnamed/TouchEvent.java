package unnamed;

/**
 * A touch in camera coordinates; the action is 0 down, 1 up, 2 move, as in MotionEvent.
 */
public final class TouchEvent {

	private final int action;
	private final float x, y;

	/**
	 * Values are stored as given. The action is not checked against the three known codes.
	 */
	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.action = pAction;
		this.x = pX;
		this.y = pY;
	}

	public final int getAction() {
		return this.action;
	}

	public final float getX() {
		return this.x;
	}

	public final float getY() {
		return this.y;
	}
}
