/*
 * Holds SDK-wide settings in static fields that init fills. init stores the app id, signing key
 * and Context, builds appVersion as versionName-versionCode, reads the network and SIM operator
 * names, sets rooted when /system/bin/su exists and derives schemeHost from the app's manifest.
 * getMacAddress, getAndroidId, getDeviceId and init itself read appContext, so init must run
 * before them. serverAllowed caches the server ping outcome for AppDriverUtil, with null meaning
 * not yet known.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppDriverConfig {
	public static int appId = 0;
	public static String signKey = "";
	public static String networkOperator = "";
	public static String simOperator = "";
	private static String deviceId = "";
	public static String appVersion = "";
	public static Context appContext = null;
	static int retryCount = 0;
	public static String schemeHost = null;
	public static boolean rooted = false;
	/**
	 * Three states: null is unknown and makes checkServerAllowed ask again, while true or false is
	 * a cached answer.
	 */
	public static Boolean serverAllowed = null;
	private static Boolean ready = false;

	/**
	 * The UUID is only fetched for its side effect: getOrCreateUuid writes a new one to disk when
	 * none is stored, and its return value is dropped here.
	 */
	public static void ensureUuid(String uuid) {
		if (uuid == null) {
			AppDriverUtil.getOrCreateUuid();
		}
	}

	public static String getMacAddress() {
		return ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo().getMacAddress();
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(appContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * Caches the telephony device id once it is non-empty. An empty result leaves deviceId as ""
	 * so the next call asks again, and with no appContext "" is returned.
	 */
	public static String getDeviceId() {
		if (deviceId == null || "".equals(deviceId)) {
			if (appContext != null) {
				String id = ((TelephonyManager) appContext
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
				id = AppDriverUtil.nullToEmpty(id);
				if (!id.equals("")) {
					deviceId = id;
				}
			}
		}
		return deviceId;
	}

	public static void init(int appId, String signKey, Context context) {
		AppDriverConfig.appId = appId;
		AppDriverConfig.signKey = signKey;
		appContext = context;
		try {
			PackageInfo packageInfo = appContext.getPackageManager()
					.getPackageInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
			// A versionName of "1.2" and a versionCode of 5, for example, give "1.2-5". If the
			// lookup throws, appVersion keeps its prior value, which starts as "".
			if (packageInfo.versionName != null) {
				appVersion = packageInfo.versionName + "-"
						+ packageInfo.versionCode;
			} else {
				appVersion = "not defined";
			}
		} catch (NullPointerException e) {
			;
		} catch (PackageManager.NameNotFoundException e) {
		}
		TelephonyManager manager = ((TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE));
		networkOperator = AppDriverUtil.nullToEmpty(manager
				.getNetworkOperatorName());
		simOperator = AppDriverUtil.nullToEmpty(manager.getSimOperatorName());
		File su = new File("/system/bin/su");
		if (su.exists()) {
			rooted = true;
		}
		// The manifest is parsed only while schemeHost is null; once it is set, later init calls
		// reuse it.
		if (schemeHost == null) {
			resolveSchemeHost();
		}
	}

	private static void resolveSchemeHost() {
		String scheme = null;
		String host = null;
		XmlResourceParser parser = null;
		try {
			Context packageContext = appContext.createPackageContext(
					appContext.getPackageName(), 0);
			parser = packageContext.getAssets().openXmlResourceParser(
					"AndroidManifest.xml");
			// Each data tag overwrites scheme and host, so the values kept are the last scheme
			// attribute and the last host attribute seen, possibly from different tags.
			for (int eventType = parser.getEventType(); (eventType = parser.next()) != XmlPullParser.END_DOCUMENT;) {
				if (eventType == XmlPullParser.START_TAG && "data".equals(parser.getName())) {
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						if (parser.getAttributeName(i).equals("scheme")) {
							scheme = parser.getAttributeValue(i);
						} else if (parser.getAttributeName(i).equals("host")) {
							host = parser.getAttributeValue(i);
						}
						AppDriverUtil.logDebug("attr", parser.getAttributeName(i));
						AppDriverUtil
								.logDebug("attr", parser.getAttributeValue(i));
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (IOException e) {
		} catch (XmlPullParserException e) {
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
		if (scheme == null) {
			;
		} else {
			if (host == null) {
				host = "undefined";
			}
			schemeHost = scheme + "://" + host + "/";
		}
	}
	
	public static boolean isReady() {
	    return ready;
	}
}
