/*
 * Background thread that builds the banner request URL. It first fetches the server and ask URLs
 * if either is empty. When no coordinates are set yet, it fills location, location parameter and
 * address. It then joins device and location fields into a query string, encodes it, and stores
 * the final URL on the view and in KuadConfig. Lookup errors are swallowed so the URL is still
 * built; without a server URL it reports an error instead.
 */
package unnamed;

import android.location.Location;

import com.kuad.BannerView;

import java.net.URLEncoder;
import java.util.Date;

public final class BannerInfoThread extends Thread {

	private BannerView bannerView;


	public BannerInfoThread(final BannerView bannerView) {
		super();
		this.bannerView = bannerView;
	}


	@Override
	public final void run() {
		try {
			if (BannerView.getServerUrl(bannerView).length() == 0 || BannerView.getAskUrl(bannerView).length() == 0) {
				BannerView.requestServerUrl(bannerView);
			}

			if (BannerView.getLatitude(bannerView).length() == 0 && BannerView.getLongitude(bannerView).length() == 0) {
				// A null location leaves latitude and longitude empty, so the location parameter
				// below is skipped.
				final Location location = BannerView.getLocationFinder(bannerView).getLocation(10);
				if (location != null) {
					BannerView.setLatitude(bannerView, "" + location.getLatitude());
					BannerView.setLongitude(bannerView, "" + location.getLongitude());
					BannerView.setAccuracy(bannerView, "" + location.getAccuracy());
				}
				if (BannerView.getLatitude(bannerView).length() > 0 && BannerView.getLongitude(bannerView).length() > 0) {
					// Set only when both coordinates are now non-empty.
					BannerView.setLocationParam(bannerView, AdUtils.formatLocation(BannerView.getLatitude(bannerView), BannerView.getLongitude(bannerView)));
				}
				
				if (BannerView.getAdQuery(bannerView).length() > 0) {
					// The address is the URL-encoded ad query, or empty when there is none.
					BannerView.setAddress(bannerView, URLEncoder.encode(BannerView.getAdQuery(bannerView)));
				} else {
					BannerView.setAddress(bannerView, "");
				}
			}

		} catch (final Exception exception) {
		}

		final String mmcFlag = KuadConfig.mmcEnabled ? "1" : "0";
		// Joins the fields as key=value pairs with &; mmc is 1 or 0 from KuadConfig.mmcEnabled.
		BannerView.setRequestParams(bannerView, "uuid=" + BannerView.getUuid(bannerView) + "&mac=" + BannerView.getMac(bannerView) + "&udid=" + BannerView.getUdid(bannerView) + "&apid=" + BannerView.getAppId(bannerView) + "&os=" + BannerView.getOs(bannerView) + "&ver=" + BannerView.getVersion(bannerView) + "&lon=" + BannerView.getLongitude(bannerView) + "&lat=" + BannerView.getLatitude(bannerView) + "&acc=" + BannerView.getAccuracy(bannerView) + "&addr=" + BannerView.getAddr(bannerView) + "&did=" + BannerView.getDeviceId(bannerView) + "&cy=" + BannerView.getCountry(bannerView) + "&osv=" + BannerView.getOsVersion(bannerView) + "&mod=" + BannerView.getModel(bannerView) + "&mmc=" + mmcFlag);
		
		// Encodes the value returned by getParams and stores the result through setRequestParams.
		BannerView.setRequestParams(bannerView, AdUtils.encodeParams(BannerView.getParams(bannerView)));

		if (BannerView.getServerUrl(bannerView).length() > 0) {
			BannerView.setBannerUrl(bannerView, BannerView.getServerUrl(bannerView) + "?info=" + BannerView.getParams(bannerView));
			KuadConfig.bannerUrl = BannerView.getBannerUrl(bannerView);
			KuadConfig.lastUpdateTime = new Date().getTime();
			BannerView.onInfoLoaded(bannerView);
		} else {
			BannerView.showError(bannerView, "Cant't connect with Server!");
		}
	}
}
