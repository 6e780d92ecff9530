package unnamed;

/**
 * Deferred removal of a timer from its engine, posted by setRunning(true).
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
    this.timer.listener.unregisterUpdateHandler(this.timer);
    this.timer.registered = false;
  }
}
