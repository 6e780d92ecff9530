// Stand-in for the Kuad SDK's banner web view: a plain WebView that loads no ad. Its state is kept
// in plain fields behind the static accessors that the kit's helper classes call; the banner events
// (show, hide, register, error) do nothing.

package com.kuad;

import android.content.Context;
import android.webkit.WebView;

import unnamed.CommandHandler;
import unnamed.LocationHelper;

/**
 * Keeps request, device and location strings in fields that start empty; several, such as
 * getServerUrl and getUuid, have no setter and always return an empty string, and
 * getCrazyAdListener always returns null. locationFinder and commandHandler are created on first
 * use from the view's context. The banner event methods have empty bodies, so nothing is
 * requested, shown or logged.
 */
public class BannerView extends WebView {
	public static boolean isShowCrazyAd;
	public boolean hasError;
	public boolean pendingRequest;
	public boolean isAlive = true;
	public StringBuffer currentUrl;

	private String bannerUrl = "", serverUrl = "", askUrl = "", crazyAdUrl = "";
	private String latitude = "", longitude = "", accuracy = "", locationParam = "", adQuery = "", address = "";
	private String uuid = "", mac = "", udid = "", appId = "", os = "", version = "", deviceId = "";
	private String country = "", osVersion = "", model = "", params = "";
	private long lastRequestTime;
	private LocationHelper locationFinder;
	private CommandHandler commandHandler;
	private CrazyAdListener crazyAdListener;

	public BannerView(Context context) {
		super(context);
	}

	public static String getBannerUrl(BannerView v) { return v.bannerUrl; }
	public static void setBannerUrl(BannerView v, String s) { v.bannerUrl = s; }
	public static String getServerUrl(BannerView v) { return v.serverUrl; }
	public static String getAskUrl(BannerView v) { return v.askUrl; }
	public static String getCrazyAdUrl(BannerView v) { return v.crazyAdUrl; }
	public static void setCrazyAdUrl(BannerView v, String s) { v.crazyAdUrl = s; }
	public static void setLastRequestTime(BannerView v, long time) { v.lastRequestTime = time; }
	public static String getLatitude(BannerView v) { return v.latitude; }
	public static void setLatitude(BannerView v, String s) { v.latitude = s; }
	public static String getLongitude(BannerView v) { return v.longitude; }
	public static void setLongitude(BannerView v, String s) { v.longitude = s; }
	public static String getAccuracy(BannerView v) { return v.accuracy; }
	public static void setAccuracy(BannerView v, String s) { v.accuracy = s; }
	public static void setLocationParam(BannerView v, String s) { v.locationParam = s; }
	public static String getAdQuery(BannerView v) { return v.adQuery; }
	public static String getAddr(BannerView v) { return v.address; }
	public static void setAddress(BannerView v, String s) { v.address = s; }
	public static String getUuid(BannerView v) { return v.uuid; }
	public static String getMac(BannerView v) { return v.mac; }
	public static String getUdid(BannerView v) { return v.udid; }
	public static String getAppId(BannerView v) { return v.appId; }
	public static String getOs(BannerView v) { return v.os; }
	public static String getVersion(BannerView v) { return v.version; }
	public static String getDeviceId(BannerView v) { return v.deviceId; }
	public static String getCountry(BannerView v) { return v.country; }
	public static String getOsVersion(BannerView v) { return v.osVersion; }
	public static String getModel(BannerView v) { return v.model; }
	public static String getParams(BannerView v) { return v.params; }
	public static void setRequestParams(BannerView v, String s) { v.params = s; }

	public static LocationHelper getLocationFinder(BannerView v) {
		if (v.locationFinder == null) {
			v.locationFinder = new LocationHelper(v.getContext());
		}
		return v.locationFinder;
	}

	public static CommandHandler getCommandHandler(BannerView v) {
		if (v.commandHandler == null) {
			v.commandHandler = new CommandHandler(v.getContext());
		}
		return v.commandHandler;
	}

	public static CrazyAdListener getCrazyAdListener(BannerView v) { return v.crazyAdListener; }

	public static void requestServerUrl(BannerView v) { }
	public static void onInfoLoaded(BannerView v) { }
	public static void showError(BannerView v, String message) { }
	public static void hideBanner(BannerView v) { }
	public static void showBanner(BannerView v) { }
	public static void logEvent(BannerView v, String event) { }
	public static void registerDevice(BannerView v) { }
	public static void resetBanner(BannerView v) { }
}
