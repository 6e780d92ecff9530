package unnamed;

import android.util.Log;

/**
 * Logs exceptions that the game recovers from.
 */
public final class ErrorHandler {

	private ErrorHandler() {
	}

	public static void log(final Exception pException) {
		// A null message is logged as the text "null".
		Log.e("ErrorHandler", String.valueOf(pException.getMessage()), pException);
	}
}
