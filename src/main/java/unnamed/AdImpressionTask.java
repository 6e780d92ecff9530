/*
 * Reports an ad impression by POSTing a JSON body to the impression endpoint, whose last path
 * segment is the publisher id from the shared config. The body carries the publisher key, the ad's
 * id and device details gathered through AdLog and android.os.Build, using the same keys as the
 * click report. setAdInfo and setPublisherKey must be called before sendRequest. Codes of 500 or
 * more raise ServerException, and any other code ends the call without error.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdImpressionTask extends AsyncHttpTask {
    private AdInfo adInfo;

    private String publisherKey;

    public final void setAdInfo(AdInfo ad)
    {
        adInfo = ad;
    }

    public final void setPublisherKey(String key)
    {
        publisherKey = key;
    }

    @Override
    protected final boolean shouldReadResponse()
    {
        return false;
    }

    @Override
    protected final void sendRequest() throws IOException, JSONException, ServerException {
        HttpURLConnection connection = null;

        try {
            ConfigManager configManager = ConfigManager.getInstance();
            CachedAdConfig adConfig = configManager.getConfig();
            URL url = new URL((new StringBuilder("https://sdk.adbuddiz.com/sdk/v1/adImpression/")).append(adConfig.publisherId).toString());
            Context ctx = AppContext.getInstance().getContext();

            JSONObject json = new JSONObject();
            json.put("p", publisherKey);
            // Uses adInfo.id rather than adInfo.adId; a null adInfo throws NullPointerException
            // here.
            json.put("i", adInfo.id);
            json.put("a", AdLog.getUid(ctx));
            json.put("w", AdLog.getMacAddress(ctx));
            json.put("im", AdLog.getDeviceUdid(ctx));
            json.put("c", AdLog.getCarrierName(ctx));
            json.put("v", AdLog.getOsVersion());
            json.put("s", AdLog.getScreenSize(ctx));
            json.put("ma", Build.MANUFACTURER);
            json.put("mo", Build.MODEL);
            json.put("cp", Build.CPU_ABI);
            // The SDK version is a literal that matches the click and config requests.
            json.put("sv", "1.4.0");

            connection = postJson(url, json.toString());
            int responseCode = connection.getResponseCode();
            if(responseCode >= 500)
                throw new ServerException((new StringBuilder("Server Error : ")).append(responseCode).toString());
        }
        finally
        {
            // Runs on every exit path, including a thrown ServerException.
            if(connection != null) {
                connection.disconnect();
            }
        }
    }
}
