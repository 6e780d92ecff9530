/*
 * Holds the ad configuration values and lists. loadFromCache rebuilds them by reading the cached
 * text, decoding it with StringCodec, parsing it as JSON and passing the result to
 * AdLog.parseConfig.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedAdConfig {
   public double ratio;
   public int maxTotalImpressions;
   public int adsToCache;
   public int maxDailyImpressions;
   public List ads;
   public long publisherId;
   public String adUrlTemplate;
   public List zones;
   public long startTime;
   public long updatePeriod;

   public CachedAdConfig() {
      // Both lists start empty, so a newly built config never has null lists.
      this.ads = new ArrayList();
      this.zones = new ArrayList();
   }

   /**
    * Returns null when nothing is cached or the decoded text is not valid JSON. The JSONException
    * is swallowed, so callers must check for null.
    */
   public static CachedAdConfig loadFromCache()
   {
       AppContext appContext = AppContext.getInstance();
       Context context = appContext.getContext();
       CachedAdConfig adConfig = null;

       String cached = AdLog.getCachedConfig(context);
       if(cached != null) {
           String content = StringCodec.decode(cached);
           try {
               JSONObject json = new JSONObject(content);
               adConfig = AdLog.parseConfig(json);
           } catch(JSONException e) {}
       }

       return adConfig;
   }
}
