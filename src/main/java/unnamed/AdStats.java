/*
 * Counts impressions per ad, both per day and in total. The counts are stored in the "ABZ-stats"
 * shared preferences and mirrored in an in-memory cache, which every read checks before falling
 * back to preferences. Before a daily count is read or raised, resetDailyIfNeeded compares the
 * stored day with AdLog.currentDate and zeroes every "todi_" entry when they differ. All state is
 * static, and AppContext must already hold a context before any call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class AdStats {

    /**
     * Keys are the stat prefix joined with the ad id, so prefix "todi_" and id 42 give "todi_42";
     * values are Integer counts.
     */
    private static Map statsCache = new HashMap();
    /**
     * Day of the last daily reset, taken from the "today" preference on first use.
     */
    private static Date lastResetDate;

    private static int readStat(final AdInfo ad, final String key) {
        Integer value = (Integer) statsCache.get(key + ad.id);

        // An absent key reads as 0 and is cached, so later reads skip preferences.
        if (value == null) {
            final Context ctx = AppContext.getInstance().getContext();
            final SharedPreferences prefs = ctx.getSharedPreferences("ABZ-stats", Context.MODE_PRIVATE);

            // not found in cache, read from prefs
            value = prefs.getInt(key + ad.id, 0);
            statsCache.put(key + ad.id, value);
        }

        return value;
    }

    private static void resetDailyIfNeeded() {
        if (lastResetDate == null) {
            final Context ctx = AppContext.getInstance().getContext();
            final SharedPreferences prefs = ctx.getSharedPreferences("ABZ-stats", Context.MODE_PRIVATE);

            // On first use a missing "today" entry is seeded with the current date, so a fresh
            // install does not reset counts at once.
            if (!prefs.contains("today")) {
                // save today as init date
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("today", AdLog.currentDate().getTime());
                editor.commit();
            }

            lastResetDate = new Date(prefs.getLong("today", 0));
        }

        // Dates are compared by exact millisecond value, so any change in what AdLog.currentDate
        // returns triggers a reset.
        if (lastResetDate.getTime() != AdLog.currentDate().getTime()) {
            // reset daily counts
            resetDailyCounts();

            // save today as new last reset date
            lastResetDate = AdLog.currentDate();
            final Context ctx = AppContext.getInstance().getContext();
            final SharedPreferences prefs = ctx.getSharedPreferences("ABZ-stats", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("today", lastResetDate.getTime());
            editor.commit();
        }

    }

    public static void recordImpression(final AdInfo ad) {
        resetDailyIfNeeded();

        // update daily count
        int count = getTodayImpressions(ad);
        // The count is incremented before it is written, so a stored 3 becomes 4.
        writeStat(ad, "todi_", ++count);

        // update total count
        count = readStat(ad, "toti_");
        writeStat(ad, "toti_", ++count);
    }

    private static void writeStat(final AdInfo ad, final String key, final int value) {
        statsCache.put(key + ad.id, value);
        final Context ctx = AppContext.getInstance().getContext();
        final SharedPreferences prefs = ctx.getSharedPreferences("ABZ-stats", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key + ad.id, value);
        editor.commit();
    }

    public static int getTodayImpressions(final AdInfo ad) {
        resetDailyIfNeeded();
        return readStat(ad, "todi_");
    }

    private static void resetDailyCounts() {
        final Context ctx = AppContext.getInstance().getContext();
        final SharedPreferences prefs = ctx.getSharedPreferences("ABZ-stats", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();

        for (final Map.Entry entry : prefs.getAll().entrySet()) {
            final String key = (String) entry.getKey();
            // Only daily keys are zeroed; "toti_" totals survive the reset.
            if (key.startsWith("todi_")) {
                editor.putInt(key, 0);
                statsCache.put(key, 0);
            }
        }

        editor.commit();
    }

    public static int getTotalImpressions(final AdInfo ad) {
        // Totals never run the daily reset check.
        return readStat(ad, "toti_");
    }
}
