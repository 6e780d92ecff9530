package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedAdConfig {
   public double ratio;
   public int minInterval;
   public int frequency;
   public int maxImpressions;
   public List channels;
   public long adZoneId;
   public String adUrlTemplate;
   public List zones;
   public long startTime;
   public long endTime;

   public CachedAdConfig() {
      this.channels = new ArrayList();
      this.zones = new ArrayList();
   }

   public static CachedAdConfig loadFromCache()
   {
       AppContext appContext = AppContext.getInstance();
       Context context = appContext.getContext();
       CachedAdConfig adConfig = null;

       String s = AdLog.getCachedConfig(context);
       if(s != null) {
           String content = StringCodec.decode(s);
           try {
               JSONObject json = new JSONObject(content);
               adConfig = AdLog.parseConfig(json);
           } catch(JSONException e) {}
       }

       return adConfig;
   }
}
