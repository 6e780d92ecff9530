/*
 * Timer adapter that calls the wrapped TimedAction's onAction on every tick and runs no extra code
 * when stopped.
 */
package unnamed;

final class TimedActionTimer extends Timer {

	private final TimedAction callback;

	TimedActionTimer(BaseScene owner, float duration, boolean startNow, TimedAction action) {
		super(duration, startNow);
		this.callback = action;
	}

	@Override
	public final void onTick() {
		this.callback.onAction();
	}
	
	@Override
	public final void onStop()
	{
	}
}
