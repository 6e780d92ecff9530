package unnamed;

/**
 * Hears the accelerometer once the engine has it enabled.
 */
public interface AccelerometerListener {

	/**
	 * This is called on each sensor change, with a new event every time.
	 */
	public void onAcceleration(final AccelerationEvent pEvent);
}
