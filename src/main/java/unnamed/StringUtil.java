package unnamed;

import java.util.Vector;

/**
 * String helpers for the ad kits' command parsers.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/**
	 * Splits text at every occurrence of the literal delimiter (not a regex), keeping empty pieces,
	 * so "cmd://|VIBRATOR|" gives "cmd://", "VIBRATOR" and "".
	 */
	public static Vector<String> split(String text, String delimiter) {
		Vector<String> pieces = new Vector<String>();
		int start = 0;
		int end;
		while ((end = text.indexOf(delimiter, start)) >= 0) {
			pieces.add(text.substring(start, end));
			// The search resumes after the delimiter, so "a||b" gives "a", "" and "b".
			start = end + delimiter.length();
		}
		// The text after the last delimiter is always added, so text with no delimiter gives one
		// piece.
		pieces.add(text.substring(start));
		return pieces;
	}
}
