/*
 * Toggles an ActionLevels button strip on a timer. The first run, posted by showButtons, makes the
 * layout visible and reposts itself after showDuration seconds. The second run hides the layout
 * and drops pending callbacks. Both runs work through the shared fields of ActionLevels.
 */
package unnamed;

import android.view.View;

public final class ButtonShowRunnable implements Runnable {
    private ActionLevels levels;
    private boolean removed;

    public ButtonShowRunnable(ActionLevels levels) {
        super();
        this.removed = false;
        AdLog.verbose("SVideoActivity", "ButtonRunnable creat");
        this.levels = levels;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder("isReMove=");
        sb.append(false);
        AdLog.debug("SVideoActivity", sb.toString());
        AdLog.debug("SVideoActivity", "showButton run");
        if (this.levels.layout != null) {
            // buttonVisible is set but never cleared here, so once the strip has been shown, any
            // later run on the same ActionLevels takes the hide branch. With showDuration 5, the
            // strip stays up for 5000 ms.
            if (this.levels.buttonVisible == false) {
                AdLog.debug("SVideoActivity", "show button");
                this.levels.layout.setVisibility(View.VISIBLE);
                this.levels.buttonVisible = true;
                this.levels.handler.postDelayed(this, this.levels.showDuration * 1000);
                AdLog.debug("SVideoActivity", "showTime=" + this.levels.showDuration);
            } else {
                AdLog.debug("SVideoActivity", "disable button");
                this.levels.layout.setVisibility(View.GONE);
                this.levels.handler.removeCallbacks(this);
            }
        }
    }
}
