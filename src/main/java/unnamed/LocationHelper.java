package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

/**
 * Gets a location only from the network provider, blocking the caller while it waits.
 */
public final class LocationHelper implements LocationListener {
    private volatile Location lastLocation;
    private Context context;
    LocationManager locationManager;
    // The looper of the thread that receives the updates; quit when the wait ends.
    volatile Looper updateLooper;

    public LocationHelper(Context paramContext) {
        this.context = paramContext;
        try {
            this.locationManager = ((LocationManager) paramContext.getSystemService(Context.LOCATION_SERVICE));
        } catch (Exception localException) {
            String str = "CopyOfKuGPS e" + localException;
            localException.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            NetworkInfo info = getActiveNetworkInfo2();
            // A failover connection does not count as available.
            if (info != null && info.isAvailable() && info.isConnectedOrConnecting() && !info.isFailover())
                connected = true;
        } catch (Exception e) {
            String str = "isNetworkOK e" + e;
        }
        return connected;
    }

    private Location getNetworkLocation(int timeoutSeconds) {
        Location location = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                String[] strArray = {LocationManager.NETWORK_PROVIDER};
                // Updates are registered on a separate Looper thread, since this thread blocks
                // while it waits.
                new LocationUpdateThread(this, strArray, this).start();
                location = waitForLocation(timeoutSeconds);
            }
        } catch (Exception e) {
            String str = "getGPS_NETWORK e" + e;
        }

        return location;
    }

    private NetworkInfo getActiveNetworkInfo2() {
        NetworkInfo info = null;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager != null)
                info = manager.getActiveNetworkInfo();
        } catch (Exception e) {
            String str = "isNetworkOK e" + e;
        }
        return info;
    }

    // polls every 500 ms for up to timeoutSeconds
    private Location waitForLocation(int timeoutSeconds) {
        int count = 0;
        Location location = null;
        try {

            while (true) {
                // With 10 seconds the limit is 20 polls of 500 ms; updates are removed on both
                // exits.
                if ((count >= timeoutSeconds * 2) || (location != null)) {
                    locationManager.removeUpdates(this);
                    if (updateLooper != null) {
                        updateLooper.quit();
                    }
                    // Cleared so the next wait does not take this fix as new.
                    lastLocation = null;
                    break;
                }

                if (lastLocation != null) {
                    location = lastLocation;
                } else {
                    Thread.sleep(500);
                    count++;
                }
            }

        } catch (Exception e) {
            String str = "getLat_Lon e" + e;
        }

        return location;
    }

    /**
     * paramInt is not used; the wait is always 10 seconds, and null is returned when there is no
     * network or no fix.
     */
    public final Location getLocation(int paramInt) {
        Location networkLocation = null;
        try {
            if (isNetworkAvailable())
                networkLocation = getNetworkLocation(10);
        } catch (Exception e) {
            String str = "getGPS_3GorWIFY e" + e;
        }
        return networkLocation;
    }

    private ConnectivityManager getConnectivityManager() {
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception localException) {
            String str = "getConnectivityManager e" + localException;
            connectivityManager = null;
        }
        return connectivityManager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public final void onProviderDisabled(String paramString) {
    }

    @Override
    public final void onProviderEnabled(String paramString) {
    }

    @Override
    public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle) {
    }
}
