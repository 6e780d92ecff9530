/*
 * Gets a one-off location from the network provider with a blocking wait. getLocation first checks
 * for an active, connected, non-failover network. getNetworkLocation then starts a
 * LocationUpdateThread that registers this object for updates on its own looper, while the caller
 * polls lastLocation, which onLocationChanged fills. Once a fix arrives or time runs out, updates
 * are removed, the looper is quit and lastLocation is reset. The calling thread is blocked for up
 * to ten seconds.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

public final class LocationHelper implements LocationListener {
    /**
     * Written on the update thread and read by the polling thread, hence volatile.
     */
    private volatile Location lastLocation;
    private Context context;
    LocationManager locationManager;
    // The looper of the thread that receives the updates; quit when the wait ends.
    volatile Looper updateLooper;

    public LocationHelper(Context context) {
        this.context = context;
        try {
            // If this lookup throws, the manager stays null. Later calls then throw inside their
            // own try blocks and return null.
            this.locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            NetworkInfo info = getActiveNetworkInfo();
            // A failover connection counts as unavailable, as does a null or disconnected one.
            if (info != null && info.isAvailable() && info.isConnectedOrConnecting() && !info.isFailover())
                connected = true;
        } catch (Exception e) {
        }
        return connected;
    }

    private Location getNetworkLocation(int timeoutSeconds) {
        Location location = null;
        try {
            // With the network provider disabled, no thread is started and null comes back at
            // once.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                String[] providers = {LocationManager.NETWORK_PROVIDER};
                new LocationUpdateThread(this, providers, this).start();
                location = waitForLocation(timeoutSeconds);
            }
        } catch (Exception e) {
        }

        return location;
    }

    private NetworkInfo getActiveNetworkInfo() {
        NetworkInfo info = null;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager != null)
                info = manager.getActiveNetworkInfo();
        } catch (Exception e) {
        }
        return info;
    }

    // polls every 500 ms for up to timeoutSeconds
    private Location waitForLocation(int timeoutSeconds) {
        int count = 0;
        Location location = null;
        try {

            while (true) {
                // Each empty pass sleeps 500 ms and adds one to the count, so a 10-second wait is
                // 20 passes. A fix read in one pass ends the loop at the next check.
                if ((count >= timeoutSeconds * 2) || (location != null)) {
                    locationManager.removeUpdates(this);
                    if (updateLooper != null) {
                        updateLooper.quit();
                    }
                    // Reset so that the next call does not pick up this old fix straight away.
                    lastLocation = null;
                    break;
                }

                if (lastLocation != null) {
                    location = lastLocation;
                } else {
                    // An interruption here jumps to the catch and ends the wait with null.
                    Thread.sleep(500);
                    count++;
                }
            }

        } catch (Exception e) {
        }

        return location;
    }

    /**
     * timeoutSeconds is not used; the wait is always 10 seconds, and null is returned when there is no
     * network or no fix.
     */
    public final Location getLocation(int timeoutSeconds) {
        Location networkLocation = null;
        try {
            if (isNetworkAvailable())
                networkLocation = getNetworkLocation(10);
        } catch (Exception e) {
        }
        return networkLocation;
    }

    private ConnectivityManager getConnectivityManager() {
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            // A null manager makes getActiveNetworkInfo return null, which reads as no network.
            connectivityManager = null;
        }
        return connectivityManager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Runs on the update thread's looper. Only the latest fix is kept.
        lastLocation = location;
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
