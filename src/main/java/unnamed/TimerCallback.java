package unnamed;

/**
 * Implemented by whatever an IntervalTimer should notify when it fires.
 */
public interface TimerCallback {

	/**
	 * Called when an {@link IntervalTimer} fires.
	 * 
	 * @param pTimerHandler
	 *            the {@link IntervalTimer} that fired.
	 */
	public void onTimerFired(final IntervalTimer pTimerHandler);

	
}
