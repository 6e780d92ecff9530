package unnamed;

/**
 * One accelerometer reading, in m/s² on each axis.
 */
public final class AccelerationEvent {

	/**
	 * These are final, so an event can be kept after the sensor callback that made it returns.
	 */
	private final float x, y, z;

	public AccelerationEvent(final float pX, final float pY, final float pZ) {
		this.x = pX;
		this.y = pY;
		this.z = pZ;
	}

	public final float getX() {
		return this.x;
	}

	public final float getY() {
		return this.y;
	}

	public final float getZ() {
		return this.z;
	}
}
