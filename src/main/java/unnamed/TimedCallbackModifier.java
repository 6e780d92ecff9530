package unnamed;

/**
 * One-shot timer that runs its TimedAction on each tick.
 */
final class TimedCallbackModifier extends Timer {

	private final TimedAction callback;

	TimedCallbackModifier(BaseScene owner, float duration, boolean startNow, TimedAction tick) {
		super(duration, startNow);
		this.callback = tick;
	}

	@Override
	public final void onTick() {
		this.callback.onAction();
	}
	
	@Override
	public final void onStop()
	{
		TimedAction pending = this.callback;
	}
}
