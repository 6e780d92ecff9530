package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible encoding of the cached AdBuddiz config file: Base64 of the UTF-8 text.
 */
public final class StringCodec {

	private StringCodec() {
	}

	public static String encode(String text) {
		// NO_WRAP keeps the output on one line. The DEFAULT flag in decode still accepts that
		// form.
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/** Throws IllegalArgumentException on text that is not Base64. */
	public static String decode(String encoded) {
		return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
