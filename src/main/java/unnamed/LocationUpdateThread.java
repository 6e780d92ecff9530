/*
 * Gives location updates a thread with a looper. run prepares the looper, stores it on the helper
 * so the waiting side can quit it, and registers the listener with each provider. Each
 * registration asks for updates with no minimum interval and a 1000 m minimum distance. The thread
 * then loops until the looper is quit.
 */
package unnamed;

import android.os.Looper;

final class LocationUpdateThread extends Thread {
    private final LocationHelper listener;
    private final String[] providers;
    private LocationHelper owner;

    LocationUpdateThread(LocationHelper helper, String[] providers, LocationHelper listener) {
        this.owner = helper;
        this.providers = providers;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Looper.prepare();
            // Must be set before the loop starts, or the waiter finds no looper to quit.
            this.owner.updateLooper = Looper.myLooper();
            for (int i = 0; i < this.providers.length; i++) {
                this.owner.locationManager.requestLocationUpdates(this.providers[i], 0L, 1000, this.listener, Looper.myLooper());
            }
            // Blocks this thread until waitForLocation makes its looper quit.
            Looper.loop();
        } catch (Exception e) {
        } finally {
            Looper.myLooper().quit();
        }
    }
}
