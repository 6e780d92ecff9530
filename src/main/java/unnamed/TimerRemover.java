package unnamed;

/**
 * Deferred removal of a timer from its engine, posted by cancel(true).
 */
final class TimerRemover
  implements Runnable
{
  private Timer timer;

  TimerRemover(Timer paramTimer)
  {
    this.timer = paramTimer;
  }

  public final void run() {
    this.timer.engine.unregisterUpdateHandler(this.timer);
    this.timer.registered = false;
  }
}
