package unnamed;

import android.content.SharedPreferences;

import com.hodo.HodoADView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Uploads how long the user stayed after a click, counted from time until this thread runs.
 */
public final class ClickStayUploader extends Thread {
    private final long time;
    private final String adId;
    private final String type;
    private final SharedPreferences preferences;
    private HodoADView view;

    public ClickStayUploader(HodoADView view, long time, String adId, String type, SharedPreferences preferences) {
        this.view = view;
        this.time = time;
        this.adId = adId;
        this.type = type;
        this.preferences = preferences;
    }

    @Override
    public final void run() {

        Date nowTime = new Date();
        // time is in epoch milliseconds and the result is truncated. For example, 95400 ms elapsed
        // gives 95.
        int staySecond = (int) ((nowTime.getTime() - time) / 1000);

        AdLog.debug("click2", "staytime=" + staySecond);
        AdLog.debug("click2", "adid=" + adId);
        AdLog.debug("click2", "appid=" + view.appId);
        AdLog.debug("click2", "type=" + type);

        List params = new ArrayList();
        params.add(new BasicNameValuePair("adid", adId));
        // appid comes from AdSession, not from view.appId, which is only logged.
        params.add(new BasicNameValuePair("appid", AdSession.appId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("macaddress", AdSession.macAddress));
        params.add(new BasicNameValuePair("vid", AdSession.vid));
        params.add(new BasicNameValuePair("uid", AdSession.uid));
        params.add(new BasicNameValuePair("ostype", "android"));
        params.add(new BasicNameValuePair("staytime", staySecond + ""));

        try {
            // This default is used while AdConfig.clickStayUrl is empty. AdSession.run fills it
            // after a successful fetch.
            String url = "http://sdk.adserver.example/ad_slave/click_stay.php";
            if (AdConfig.clickStayUrl.length() > 0) {
                url = AdConfig.clickStayUrl;
            }
            AdLog.debug("click2", "url=" + url);

            AdLog.debug("click2", "上傳click stayLog:" + AdConfig.clickStayUrl);
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse httpResp = new DefaultHttpClient().execute(httpPost);
            String json = null;
            if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                json = EntityUtils.toString(httpResp.getEntity());
                AdLog.debug("click2", "上傳成功 清除資料: " + json);
                // Every key in preferences is cleared, but only on HTTP 200. Any other outcome
                // keeps them.
                preferences.edit().clear().commit();
            }
        } catch (Exception e) {
            AdLog.debug("click2", "click upload:" + e);
        } finally {
            // Reset in finally, so the flag is cleared whatever the outcome.
            AdConfig.isUploadingClick = false;
        }
    }
}
