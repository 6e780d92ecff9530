/*
 * stop() cancels the held timer through deferred removal, so timer must be set first.
 */
package unnamed;

public abstract class TimedAction
{
  public Timer timer;

  public void onAction()
  {
  }

  public final void stop() {
    this.timer.cancel(true);
  }
}
