/*
 * Reports an ad click from its own thread. run builds form fields from the ad id, the type and
 * AdSession's device identifiers, then posts them UTF-8 encoded with the Apache HTTP client. A 200
 * reply body is logged, and any error is logged and swallowed. When a send is attempted,
 * AdConfig.isUploadingClick is cleared at the end whatever the outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

final class ClickUploader extends Thread {
    private final String adId;
    private final int type;

    ClickUploader(String adId, int type) {
        this.adId = adId;
        this.type = type;
    }

    @Override
    public final void run() {
        AdLog.debug("click2", "staytime=0");
        AdLog.debug("click2", "adid=" + this.adId);
        AdLog.debug("click2", "appid=" + AdSession.appId);
        AdLog.debug("click2", "type=" + this.type);
        List list = new ArrayList();
        list.add(new BasicNameValuePair("adid", this.adId));
        list.add(new BasicNameValuePair("appid", AdSession.appId));
        // The type goes out as decimal text, so 2 is sent as "2".
        list.add(new BasicNameValuePair("type", "" + this.type));
        list.add(new BasicNameValuePair("macaddress", AdSession.macAddress));
        list.add(new BasicNameValuePair("vid", AdSession.vid));
        list.add(new BasicNameValuePair("uid", AdSession.uid));
        list.add(new BasicNameValuePair("ostype", "android"));
        // The stay time is always reported as zero for this kind of upload.
        list.add(new BasicNameValuePair("staytime", "0"));
        // Nothing is sent when either id is empty, and then isUploadingClick is not reset either.
        if ((this.adId.length() > 0) && (AdSession.appId.length() > 0)) {
            try {
                String url = "http://clicks.example/slave/click_recv.php";
                // A non-empty AdConfig.clickRecvUrl replaces the default endpoint as the full URL.
                if (AdConfig.clickRecvUrl.length() > 0)
                    url = AdConfig.clickRecvUrl;
                AdLog.debug("click2", "url=" + url);
                HttpPost post = new HttpPost(url);
                post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
                HttpResponse response = new DefaultHttpClient().execute(post);
                // Replies other than 200 are neither read nor logged.
                if (response.getStatusLine().getStatusCode() == 200)
                    AdLog.debug("click2", ": " + EntityUtils.toString(response.getEntity()));
            } catch (Exception e) {
                AdLog.debug("click2", "click upload:" + e);
            } finally {
                // This runs after success and after any exception, so the flag is cleared even
                // when the post fails.
                AdConfig.isUploadingClick = false;
            }
        }
    }
}
