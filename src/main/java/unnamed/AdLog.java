package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers. The save files encrypt each line with encrypt/decrypt: AES keyed by the MD5 of
 * the key string, written as one line of URL-safe Base64.
 */
public final class AdLog {

	private AdLog() {
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// MD5 gives 16 bytes, so the key is always AES-128, whatever the key string's length.
		// String.valueOf turns a null key into "null".
		byte[] keyBytes = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
		// With PKCS5 padding, the output is a whole number of 16-byte blocks: 20 bytes of text
		// become 32.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
		return cipher;
	}

	public static String encrypt(String text, String key) {
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
			// NO_WRAP keeps the result on one line, so each save-file line stays one record.
			// URL_SAFE uses - and _ in place of + and /.
			return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
		} catch (Exception e) {
			// Failures are rethrown unchecked, so callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A line that was not written by encrypt with this key comes back as it is, so a plain file
	 * still loads and the missing "_enc" mark shows that it was not encrypted.
	 */
	public static String decrypt(String line, String key) {
		try {
			// These flags must match the ones in encrypt, or the bytes decode differently.
			byte[] in = Base64.decode(line, Base64.URL_SAFE | Base64.NO_WRAP);
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// A wrong key, bad padding and input that is not Base64 all end here.
			return line;
		}
	}

	/**
	 * One-way hex digest of text under the given salt (HMAC-SHA256).
	 */
	public static String digest(String text, String salt) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			// The salt is the HMAC key. The result is always 64 hex characters (32 bytes).
			mac.init(new SecretKeySpec(salt.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			StringBuilder hex = new StringBuilder();
			for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
				// %02x keeps the leading zero, so byte 0x0a gives "0a", not "a".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ===========================================================
	// Logging (Hodo kit)
	// ===========================================================

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	// ===========================================================
	// Device and network facts sent with ad requests; "" when unknown
	// ===========================================================

	/** The Android id. */
	public static String getUid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// A null from the platform becomes "". A missing service or permission throws and also
			// gives "".
			String mac = wifi.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** The phone's IMEI; newer Android versions refuse it to apps, and then this is "". */
	public static String getDeviceUdid(Context context) {
		try {
			String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return id == null ? "" : id;
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getCountryCode(Context context) {
		// This is "" when the locale has no country.
		return context.getResources().getConfiguration().locale.getCountry();
	}

	public static String getCarrierName(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String name = telephony == null ? null : telephony.getNetworkOperatorName();
		return name == null ? "" : name;
	}

	/** The active network's type name, e.g. "WIFI" or "MOBILE", or "none". */
	public static String getNetworkState(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives "none", not "".
		return info == null ? "none" : info.getTypeName();
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/** Screen size in pixels, "widthxheight". */
	public static String getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits, so both LARGE and XLARGE count as a tablet.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static Orientation getOrientation() {
		// This reads the system resources, not an activity's. Anything but landscape, including
		// undefined, counts as PORT.
		return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Orientation.LAND : Orientation.PORT;
	}

	public static int dpToPx(Context context, int dp) {
		// The result is rounded to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 3 dp
		// gives 5 (4.5 rounds up).
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	// ===========================================================
	// AdBuddiz kit
	// ===========================================================

	/** Application meta-data, or an empty bundle. */
	private static Bundle metaData(Context context) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// This is never null, so callers can read keys with defaults and no check.
			return data == null ? new Bundle() : data;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	/** The manifest's ADBUDDIZ_TEST_MODE meta-data flag. */
	public static boolean isTestMode(Context context) {
		return metaData(context).getBoolean("ADBUDDIZ_TEST_MODE", false);
	}

	/** The manifest's ADBUDDIZ_PUBLISHER_KEY meta-data, or "". */
	public static String getPublisherKey(Context context) {
		return metaData(context).getString("ADBUDDIZ_PUBLISHER_KEY", "");
	}

	/** Replaces every copy of placeholder; a null value counts as "". */
	public static String replacePlaceholder(String text, String placeholder, String value) {
		return text.replace(placeholder, value == null ? "" : value);
	}

	/** Lower-case hex digest of the UTF-8 text ("" for null text or an unknown algorithm). */
	public static String hash(String algorithm, String text) {
		if (text == null) {
			return "";
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// An unknown algorithm name (NoSuchAlgorithmException) ends here.
			return "";
		}
	}

	/** Alpha of the black dim behind a full-screen ad. */
	public static int getDimAlpha(Activity activity) {
		// The alpha is out of 255, so 180 is about 70 % opaque.
		return 180;
	}

	/** Today at 00:00, local time. */
	public static Date currentDate() {
		Calendar day = Calendar.getInstance();
		// HOUR_OF_DAY is used rather than HOUR, so the AM/PM field does not affect the result.
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTime();
	}

	/** Null when the list is empty. */
	public static AdInfo pickRandomAd(List ads) {
		// nextInt(size) gives 0 to size-1. The empty check must come first, because nextInt(0)
		// throws.
		return ads.isEmpty() ? null : (AdInfo) ads.get(new Random().nextInt(ads.size()));
	}

	/** "ABZ-Ad_id_creative_ORIENTATION": the private file that caches one ad image. */
	public static String buildCacheFileName(AdInfo ad, Orientation orientation) {
		// Example: ad 5 with adId 9 in landscape gives "ABZ-Ad_5_9_LAND".
		return "ABZ-Ad_" + ad.id + "_" + ad.adId + "_" + orientation.name();
	}

	/** Writes the ad image to its cache file; a failed write leaves no file behind. */
	public static void saveAd(Context context, InputStream in, AdInfo ad, Orientation orientation) throws IOException {
		String name = buildCacheFileName(ad, orientation);
		// MODE_PRIVATE replaces any existing file of the same name.
		OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
		try {
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				out.write(chunk, 0, n);
			}
			// The input stream is left open; the caller owns it.
			out.close();
		} catch (IOException e) {
			out.close();
			// The file is deleted after closing, so a half-written image is never read back as an
			// ad.
			context.deleteFile(name);
			throw e;
		}
	}

	/** The cached image of the ad for the current orientation, or null. */
	public static Bitmap loadAdBitmap(Activity activity, AdInfo ad) {
		// An ad marked BOTH is looked up under the current orientation's file name.
		Orientation orientation = ad.orientation == Orientation.BOTH ? getOrientation() : ad.orientation;
		try {
			InputStream in = activity.openFileInput(buildCacheFileName(ad, orientation));
			try {
				// decodeStream gives null for data it cannot decode, so a corrupt file also yields
				// null.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing cache file (FileNotFoundException) lands here.
			return null;
		}
	}

	/** The text of the cached config file ABZ-cfg.abz, or null. */
	public static String getCachedConfig(Context context) {
		try {
			return readText(context.openFileInput("ABZ-cfg.abz"));
		} catch (IOException e) {
			return null;
		}
	}

	/** Reads the stream to its end as UTF-8 text and closes it. */
	static String readText(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				text.write(chunk, 0, n);
			}
			// The text is decoded only after all bytes are read, so a multi-byte character split
			// across two chunks stays intact.
			return new String(text.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/** The config as JSON, read back by parseConfig. */
	public static JSONObject toJson(CachedAdConfig config) throws JSONException {
		JSONArray channels = new JSONArray();
		for (Object o : config.ads) {
			AdInfo ad = (AdInfo) o;
			// imageUrl holds linkUrl and name holds packageName. parseConfig maps them back the
			// same way.
			channels.put(new JSONObject().put("id", ad.id).put("adId", ad.adId).put("tablet", ad.tablet)
					.put("name", ad.packageName).put("imageUrl", ad.linkUrl).put("orientation", ad.orientation.name()));
		}
		// The JSON keys differ from the field names: maxTotalImpressions is "minInterval" and
		// updatePeriod is "endTime". parseConfig uses the same keys, so change both together.
		return new JSONObject().put("ratio", config.ratio).put("minInterval", config.maxTotalImpressions)
				.put("frequency", config.adsToCache).put("maxImpressions", config.maxDailyImpressions)
				.put("adZoneId", config.publisherId).put("adUrlTemplate", config.adUrlTemplate)
				.put("startTime", config.startTime).put("endTime", config.updatePeriod)
				.put("channels", channels).put("zones", new JSONArray(config.zones));
	}

	/**
	 * This reads what toJson writes. A missing key throws JSONException, and an unknown
	 * orientation name throws IllegalArgumentException.
	 */
	public static CachedAdConfig parseConfig(JSONObject json) throws JSONException {
		CachedAdConfig config = new CachedAdConfig();
		config.ratio = json.getDouble("ratio");
		config.maxTotalImpressions = json.getInt("minInterval");
		config.adsToCache = json.getInt("frequency");
		config.maxDailyImpressions = json.getInt("maxImpressions");
		config.publisherId = json.getLong("adZoneId");
		config.adUrlTemplate = json.getString("adUrlTemplate");
		config.startTime = json.getLong("startTime");
		config.updatePeriod = json.getLong("endTime");
		JSONArray channels = json.getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			JSONObject c = channels.getJSONObject(i);
			AdInfo ad = new AdInfo();
			ad.id = c.getLong("id");
			ad.adId = c.getLong("adId");
			ad.tablet = c.getBoolean("tablet");
			ad.packageName = c.getString("name");
			ad.linkUrl = c.getString("imageUrl");
			ad.orientation = Orientation.valueOf(c.getString("orientation"));
			config.ads.add(ad);
		}
		JSONArray zones = json.getJSONArray("zones");
		for (int i = 0; i < zones.length(); i++) {
			config.zones.add(zones.getString(i));
		}
		return config;
	}
}
