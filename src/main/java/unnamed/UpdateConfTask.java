/*
 * Requests the ad configuration by POSTing the test-mode flag, the publisher key and device
 * details to the updateConf endpoint. The listener set through setListener receives every response
 * code first, and on a 200 it also receives the response body as a string. Codes 400 and 403 are
 * logged as publisher-key errors, 500 and above raise ServerException, and other codes end
 * quietly. setListener must be called before sendRequest, because a null listener throws once a
 * response arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateConfTask extends AsyncHttpTask {
    private ConfigListener listener;

    public final void setListener(ConfigListener configListener)
    {
        listener = configListener;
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
            URL url = new URL((new StringBuilder("https://sdk.adbuddiz.com/sdk/v1/")).append("updateConf").toString());
            Context ctx = AppContext.getInstance().getContext();

            JSONObject json = new JSONObject();
            // Unlike the report tasks, this one takes the publisher key from AdLog instead of a
            // setter, and sends the device udid under i rather than im.
            json.put("tm", AdLog.isTestMode(ctx));
            json.put("pk", AdLog.getPublisherKey(ctx));
            json.put("a", AdLog.getUid(ctx));
            json.put("w", AdLog.getMacAddress(ctx));
            json.put("i", AdLog.getDeviceUdid(ctx));
            json.put("c", AdLog.getCarrierName(ctx));
            json.put("v", AdLog.getOsVersion());
            json.put("s", AdLog.getScreenSize(ctx));
            json.put("ma", Build.MANUFACTURER);
            json.put("mo", Build.MODEL);
            json.put("cp", Build.CPU_ABI);
            json.put("sv", "1.4.0");

            connection = postJson(url, json.toString());
            int responseCode = connection.getResponseCode();
            // Called for every code, error codes included, before any body is read.
            listener.onResponseCode(responseCode);
            if(responseCode == 200) {
                // The body goes to onConfigReceived as raw text; a JSONException from the listener
                // propagates out of sendRequest.
                String adConfigJsonStr = readResponse(connection);
                listener.onConfigReceived(adConfigJsonStr);
            } else if(responseCode == 400) {
                AdBuddizLog.logError("Bad Request : missing Publisher Key");
            } else if(responseCode == 403) {
                AdBuddizLog.logError("Forbidden : unknown Publisher Key");
            } else if(responseCode >= 500) {
                throw new ServerException((new StringBuilder("Server Error : ")).append(responseCode).toString());
            }
        }
        finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
    }
}
