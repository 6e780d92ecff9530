package unnamed;

import android.os.Looper;

/**
 * Keeps a Looper running so location callbacks have a thread to arrive on.
 */
final class LocationUpdateThread extends Thread {
    private final LocationHelper listener;
    private final String[] providers;
    private LocationHelper owner;

    LocationUpdateThread(LocationHelper helper, String[] paramArrayOfString, LocationHelper paramLocationListener) {
        this.owner = helper;
        this.providers = paramArrayOfString;
        this.listener = paramLocationListener;
    }

    @Override
    public final void run() {
        try {
            Looper.prepare();
            this.owner.updateLooper = Looper.myLooper();
            String str = "[M_TID:" + currentThread().getId() + "]This is in main thread.";
            for (int i = 0; i < this.providers.length; i++) {
                str = "run roop i=" + i;
                // The interval is 0 ms and the minimum distance 1000 m.
                this.owner.locationManager.requestLocationUpdates(this.providers[i], 0L, 1000, this.listener, Looper.myLooper());
            }
            // Blocks this thread until waitForLocation makes its looper quit.
            Looper.loop();
        } catch (Exception localException) {
            String str = "setLocationUpdates e" + localException;
        } finally {
            // myLooper() is null if prepare() threw, which makes this line throw.
            Looper.myLooper().quit();
        }
    }
}
