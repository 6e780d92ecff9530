package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for the Kuad banner request.
 */
public final class AdUtils {

	private AdUtils() {
	}

	/** "lat,lon", the location parameter of the banner request. */
	public static String formatLocation(String latitude, String longitude) {
		// No escaping is done: "25.03" and "121.56" give "25.03,121.56", and a null value gives
		// "null".
		return latitude + "," + longitude;
	}

	/**
	 * Packs the device-info query into one URL-safe token: Base64 of its UTF-8 bytes.
	 */
	public static String encodeParams(String params) {
		// NO_WRAP keeps the token on one line so it fits in one query value.
		return Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
	}
}
