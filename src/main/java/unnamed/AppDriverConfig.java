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
	public static Boolean serverAllowed = null;
	private static Boolean ready = false;

	public static void checkNotNull(String appId) {
		if (appId == null) {
			AppDriverUtil.getOrCreateUuid();
		}
	}

	public static String getMacAddress2() {
		return ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo().getMacAddress();
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(appContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceId2() {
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

	public static void init(int appId, String sign, Context context) {
		AppDriverConfig.appId = appId;
		AppDriverConfig.signKey = sign;
		appContext = context;
		try {
			PackageInfo pckManager = appContext.getPackageManager()
					.getPackageInfo(appContext.getPackageName(), 128);
			if (pckManager.versionName != null) {
				appVersion = pckManager.versionName + "-"
						+ pckManager.versionCode;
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
		File f = new File("/system/bin/su");
		if (f.exists()) {
			rooted = true;
		}
		if (schemeHost == null) {
			resolveSchemeHost();
		}
	}

	private static void resolveSchemeHost() {
		String scheme = null;
		String host = null;
		XmlResourceParser xr = null;
		try {
			Context otherc = appContext.createPackageContext(
					appContext.getPackageName(), 0);
			xr = otherc.getAssets().openXmlResourceParser(
					"AndroidManifest.xml");
			for (int etype = xr.getEventType(); (etype = xr.next()) != 1;) {
				if (etype == 2 && "data".equals(xr.getName())) {
					for (int i = 0; i < xr.getAttributeCount(); i++) {
						if (xr.getAttributeName(i).equals("scheme")) {
							scheme = xr.getAttributeValue(i);
						} else if (xr.getAttributeName(i).equals("host")) {
							host = xr.getAttributeValue(i);
						}
						AppDriverUtil.logDebug("attr", xr.getAttributeName(i));
						AppDriverUtil
								.logDebug("attr", xr.getAttributeValue(i));
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (IOException e) {
		} catch (XmlPullParserException e) {
		} finally {
			if (xr != null) {
				xr.close();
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
