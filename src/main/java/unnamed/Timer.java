/*
 * Engine update handler that calls onTick after interval seconds, either once or repeatedly. start
 * registers it with the engine, and onUpdate adds up frame time. cancel unregisters it either at
 * once or through a TimerRemover posted to the update thread.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

public class Timer
  implements Updatable
{
  private boolean fired;
  private float elapsed;
  private float interval;
  private boolean repeating;
  private float totalTime;
  Engine engine = YoActivity.engine;

  boolean registered = false;

  public boolean stopped = false;

  public Timer(float interval)
  {
    this(interval, true);
  }

  public Timer(float interval, boolean repeating) {
    this.interval = interval;
    this.repeating = repeating;
  }

  public void onTick()
  {
  }

  public final void cancel(boolean later)
  {
    if (this.registered) {
      if (later) {
        // With later set, onStop runs at once, but registered stays true until the posted remover
        // runs.
        onStop();
        YoActivity.getInstance().runOnUpdateThread(new TimerRemover(this));
      } else {
        this.engine.unregisterUpdateHandler(this);
        this.registered = false;
        onStop();
      }
    }
  }

  public void onStop()
  {
  }

  public final void start() {
    if (!this.registered) {
      this.engine.registerUpdateHandler(this);
      this.registered = true;
    }
  }

  public void onUpdate(float secondsElapsed)
  {
    if (!this.stopped) {
      this.totalTime += secondsElapsed;
      if (this.repeating) {
        this.elapsed += secondsElapsed;
        if (this.elapsed >= this.interval)
        {
          // Each whole interval gives one tick and the remainder carries over: an interval of 1.0
          // and a 2.5-second frame give two ticks and leave 0.5. With an interval of zero or less
          // this loop never ends.
          while (this.elapsed >= this.interval) {
            this.elapsed -= this.interval;
            onTick();
          }
        }
      } else if (!this.fired) {
        this.elapsed += secondsElapsed;
        if (this.elapsed >= this.interval) {
          this.fired = true;
          onTick();
        }
      }
    }
  }

  public void reset()
  {
    this.fired = false;
    this.elapsed = 0.0F;
    this.totalTime = 0.0F;
  }
}
