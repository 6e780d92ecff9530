/*
 * Sends messages to the Android log under the "AdBuddiz" tag. Errors and exceptions are always
 * logged. Debug messages appear only when the app's manifest metadata sets SHOW_ADBUDDIZ_LOG to
 * true; that flag is read on the first debug call that has a context, then cached.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class AdBuddizLog {

    private static Boolean isDebug = null;

    public static void logDebug(final Context ctx, final String msg) {
        // A null context skips the message and leaves the flag unread.
        if (ctx != null) {
            if (isDebug == null) {
                isDebug = AdBuddizLog.isDebugLoggingEnabled(ctx);
            }
            if (isDebug) {
                Log.d("AdBuddiz", msg);
            }
        }
    }

    public static void logError(final String msg) {
        Log.e("AdBuddiz", msg);
    }

    public static void logException(final String msg, final Throwable tr) {
        Log.e("AdBuddiz", msg, tr);
    }

    private static boolean isDebugLoggingEnabled(final Context ctx) {
        boolean result = false;
        try {
            final PackageManager pm = ctx.getPackageManager();
            final ApplicationInfo ai = pm.getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            final Bundle aBundle = ai.metaData;

            // A missing metadata bundle gives false, the same as a failed package lookup.
            if (aBundle != null) {
                result = aBundle.getBoolean("SHOW_ADBUDDIZ_LOG", false);
            }
        } catch (final PackageManager.NameNotFoundException nnfe) {
            // ERROR, something is wrong ...
        }
        return result;
    }
}
