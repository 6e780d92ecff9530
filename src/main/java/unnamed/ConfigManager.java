/*
 * Keeps the ad configuration in a singleton. getConfig loads it lazily from a file cache.
 * refreshConfig starts an UpdateConfTask download when the config is absent or older than its
 * update period; otherwise it only refreshes the ad cache. When the task hands JSON to
 * onConfigReceived, parseConfig fills the config, leaves out ads for apps already installed, and
 * writes the encoded config back to "ABZ-cfg.abz". After that, stale ad files are removed and the
 * ad cache is refreshed.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager
        implements ConfigListener {

    /**
     * Static and shared by all callers; null until it is loaded from cache or parsed from a
     * download.
     */
    private static CachedAdConfig config;
    private static ConfigManager instance;

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    private synchronized void parseConfig(final String jsonConfig) throws JSONException {
        JSONArray array = null;

        // Going through getConfig reuses a cached config, so only its fields are overwritten.
        if (getConfig() == null) {
            config = new CachedAdConfig();
        }

        // Marks the fetch time; isConfigExpired measures the update period from here.
        config.startTime = new Date().getTime();
        final JSONObject json = new JSONObject(jsonConfig);
        // The "uf" value is in seconds and is stored as milliseconds, so 3600 becomes 3600000. The
        // multiplication is done in long, so long periods do not overflow.
        config.updatePeriod = (json.getInt("uf") * 1000L); // in milliseconds
        config.adsToCache = json.getInt("a2c");
        config.maxDailyImpressions = json.getInt("mdpapd");
        config.maxTotalImpressions = json.getInt("mdt");
        config.ratio = json.getDouble("mdft");
        config.publisherId = json.getLong("pi");
        config.adUrlTemplate = json.getString("bu");
        // Both lists are cleared before refilling, so a reused config keeps no entries from an
        // earlier download.
        config.ads.clear();
        array = json.getJSONArray("a");
        for (int i = 0; i < array.length(); i++) {
            final JSONObject adJson = array.getJSONObject(i);
            final AdInfo ad = new AdInfo();

            ad.id = adJson.getLong("i");
            ad.adId = adJson.getLong("c");
            ad.tablet = adJson.getBoolean("t");
            ad.packageName = adJson.getString("p");
            ad.linkUrl = adJson.getString("l");
            // An orientation name that the enum does not define makes valueOf throw, which ends
            // the parse after earlier fields were already replaced.
            ad.orientation = Orientation.valueOf(adJson.getString("o"));

            final Context ctx = AppContext.getInstance().getContext();
            if (!AdLog.isAppInstalled(ctx, ad.packageName)) {
                config.ads.add(ad);
            }
        }
        config.zones.clear();
        array = json.getJSONArray("ip");
        for (int i = 0; i < array.length(); i++) {
            final String zone = array.getString(i);
            config.zones.add(zone);
        }

        // cache config
        final JSONObject cacheJson = AdLog.toJson(config);
        // The file receives the encoded form of the whole config's JSON, not the raw download.
        final String cache = StringCodec.encode(cacheJson.toString());
        final Context ctx = AppContext.getInstance().getContext();
        OutputStream stream = null;
        try {
            stream = ctx.openFileOutput("ABZ-cfg.abz", Context.MODE_PRIVATE);
            stream.flush();
            stream.write(cache.getBytes());
        } catch (IOException e) {
            AdBuddizLog.logException("writeConfig", e);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                AdBuddizLog.logException("writeConfig", e);
            }
        }
    }

    /**
     * The config counts as expired when none can be loaded, or when more than updatePeriod milliseconds
     * have passed since startTime.
     */
    private synchronized boolean isConfigExpired() {
        boolean retVal;
        final Date currentDate = new Date();

        if (getConfig() == null) {
            retVal = true;
        } else {
            // With startTime 1000 and updatePeriod 3600000, the config expires once now passes
            // 3601000; exactly 3601000 does not count as expired yet.
            retVal = currentDate.getTime() - getConfig().startTime > getConfig().updatePeriod;
        }

        return retVal;
    }

    private synchronized void requestConfig() {
        final UpdateConfTask task = new UpdateConfTask();
        task.setListener(this);
        // The download runs as a task whose result comes back through onConfigReceived.
        task.execute();
    }

    @Override
    public final synchronized void onResponseCode(final int statusCode) {
    }

    @Override
    public final synchronized void onConfigReceived(final String jsonConfig) throws JSONException {
        // The new config is parsed first, so the stale-file cleanup and the cache refresh run
        // after it is in place.
        parseConfig(jsonConfig);
        AdCache.removeStaleFiles();
        AdCache.refresh();
    }

    public final synchronized CachedAdConfig getConfig() {
        if (config == null) {
            // If nothing is cached and this stays null, isConfigExpired reports expiry and
            // refreshConfig requests a download.
            config = CachedAdConfig.loadFromCache();
        }
        return config;
    }

    public final synchronized void refreshConfig() {
        if (isConfigExpired()) {
            requestConfig();
        } else {
            // Use existing config
            AdCache.refresh();
        }
    }
}
