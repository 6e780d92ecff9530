/*
 * LocationListener that returns the last known location from the best enabled provider. It
 * registers itself for updates every second, with no minimum distance, only around that read, and
 * removes itself right after. Its listener callbacks are empty.
 */
package unnamed;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class LocationFinder implements LocationListener {
	private Context         context;
    private LocationManager locationManager;


    public LocationFinder(final Context context) {
		this.context = context;
	}

	public final Location getLastKnownLocation() {
		// The manager is fetched again on each call.
		locationManager = (LocationManager) context.getSystemService("location");
		// Uses default Criteria and enabled providers only; with no enabled provider this is null
		// and the method returns null.
		final String bestProvider = locationManager.getBestProvider(new Criteria(), true);
		
		Location location;
		
		if (bestProvider != null) {
			locationManager.requestLocationUpdates(bestProvider, 1000L, 0.0f, this);
			location = locationManager.getLastKnownLocation(bestProvider);
			locationManager.removeUpdates(this);
			
		} else {
			location = null;
		}
		
		return location;
	}

	@Override
	public final void onLocationChanged(final Location location) {}

	@Override
	public final void onProviderDisabled(final String provider) {}

	@Override
	public final void onProviderEnabled(final String provider) {}

	@Override
	public final void onStatusChanged(final String provider, final int status, final Bundle extras) {}
}
