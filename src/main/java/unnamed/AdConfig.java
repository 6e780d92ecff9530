/*
 * Process-wide static settings shared by the banner, video and activity classes: server URLs,
 * request and timing limits, banner size, status flags and the current banner URL and video id.
 * computeBannerSize derives the banner size from the display. loadSettings and saveSettings move
 * the persistent subset through a private preferences file. saveAdRecord writes a click record to
 * a second preferences file and starts an upload thread for it. Because all fields are static and
 * mutable, any class can change a value that others read later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.hodo.BaseWebView;
import com.hodo.HodoADView;

import java.util.Date;

public final class AdConfig {
	public static boolean		soundEnabled			= false;
	public static boolean		isVideoReady			= false;

	public static BaseWebView	webView;
	public static HodoADView	adView;
	public static String		sendClickUrl;
	public static boolean		uploadVideoLog			= false;

	public static int			bannerWidth;
	public static int			bannerHeight;
	public static String		schemePrefix			= "adscheme://scheme.example/";

	public static String		xmlUrl					= "http://sdk.example/ad_master/sendXml.php";
	public static String		videoClickUrl			= "http://sdktest.example/ad_slave/video_click.php";
	public static String		demoBannerUrl			= "http://sdktest.example/ad/video/demo_banner.php?case=";
	public static String		videoLogUrl				= "http://videorecord.example/video_record/ping/video_log.php";

	public static String		clickRecvUrl			= "";
	public static String		clickStayUrl			= "";
	public static String		latitude				= "";
	public static String		longitude				= "";
	public static String		address					= "";

	public static int			maxTime					= 80;
	public static int			maxRequestNum			= 20;
	public static int			regetTime				= 600;
	public static int			minPlaySeconds			= 4;
	public static int			timeoutSeconds			= 5;

	public static String		bannerUrl				= "";
	public static String		videoId					= "";

	/**
	 * Milliseconds to seek to when the next activity video is prepared; 0 means none, and the
	 * prepared listener resets it to 0 after seeking.
	 */
	public static int			seekPosition			= 0;
	
	public static boolean		isUploadingClick		= false;
	public static boolean		isSplashOpen			= false;
	public static boolean		isAdActivityOpen		= false;
	
	public static String		bannerType				= "";
	private static Date			xmlDate;


	public static void computeBannerSize(final Context context) {
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		// banner width follows the shorter screen side; height keeps a 320x50 ratio
		if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
			bannerWidth = displayMetrics.widthPixels;
		} else {
			bannerWidth = displayMetrics.heightPixels;
		}
		
		// With a 320 by 50 ratio, a 720x1280 screen gives width 720 and height 720 / 320 * 50 =
		// 112.5, truncated to 112.
		bannerHeight = (int) (bannerWidth / 320.0f * 50.0f);
	}

	/**
	 * Stores the ad id, type as text, current time and an upload flag of false, and commits them
	 * before the ClickUploader thread starts.
	 */
	public static void saveAdRecord(final Context context, final int type, final String adId) {
		SharedPreferences.Editor edit = context.getSharedPreferences("hodo_ck", Context.MODE_PRIVATE).edit();
		edit.putString("adid", adId);
		edit.putString("type", "" + type);
		edit.putLong("time", new Date().getTime());
		edit.putBoolean("isupload", false);
		edit.commit();
		new ClickUploader(adId, type).start();
	}

	/**
	 * xmlUrl keeps its current value as the default, but the three limits fall back to the fixed
	 * values 80, 20 and 600. A stored date of 0 means none, which leaves xmlDate null.
	 */
	public static void loadSettings(final Context context) {
		SharedPreferences preferences = context.getSharedPreferences("hodo", Context.MODE_PRIVATE);
		xmlUrl = preferences.getString("xmlUrl", xmlUrl);
		AdLog.info("init", "xmlUrl=" + xmlUrl);
		maxTime = preferences.getInt("MAX_TIME", 80);
		maxRequestNum = preferences.getInt("MAX_REQUEST_NUM", 20);
		regetTime = preferences.getInt("REGET_TIME", 600);

		long date = preferences.getLong("getXMLDate", 0);

		if (date != 0) {
			xmlDate = new Date(date);
		} else {
			xmlDate = null;
		}
		bannerUrl = preferences.getString("bannerUrl", "");
		videoId = preferences.getString("vid", "");
	}

	/**
	 * Writes the values loadSettings reads. The date is written only when set, so an earlier
	 * stored date stays otherwise. Any exception is logged, not thrown.
	 */
	public static void saveSettings(final Context context) {
		try {
			SharedPreferences.Editor edit = context.getSharedPreferences("hodo", Context.MODE_PRIVATE).edit();
			edit.putString("xmlUrl", xmlUrl);
			edit.putInt("MAX_TIME", maxTime);
			edit.putInt("MAX_REQUEST_NUM", maxRequestNum);
			edit.putInt("REGET_TIME", regetTime);
			if (xmlDate != null)
				edit.putLong("getXMLDate", xmlDate.getTime());
			edit.putString("bannerUrl", bannerUrl);
			edit.putString("vid", videoId);
			edit.commit();
		} catch (Exception e) {
			AdLog.error("init", "saveParamete Exception" + e);
		}
		
	}
}
