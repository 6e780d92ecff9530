package unnamed;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Posts the session parameters to AdConfig.xmlUrl and copies the settings found in the XML reply
 * into AdConfig's static fields.
 */
public final class AdConfigLoader {

    /**
     * Stays null until the reply holds an EXE tag with a non-empty exeStr. Commands keep the order
     * they have in the document.
     */
    public Vector exeList;
    private InputStream inputStream = null;
    private HttpPost request = null;
    private List params = null;
    private HttpResponse response;
    private String url;

    public AdConfigLoader(List params) {
        this.params = params;
        url = AdConfig.xmlUrl;
    }

    /**
     * Reads inputStream, so fetch must set it before calling this. Tags other than URL, PARAMS and
     * EXE are skipped. Any exception ends parsing and is only logged, so settings read before the
     * failing tag stay applied.
     */
    private void parseXml() {
        AdLog.debug("xml", "xmlParser");
        try {
            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml建立一個XmlPullParser的實例
            parser.setInput(inputStream, "utf-8"); // 設置輸入流 並指明編碼方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("URL")) {
                            AdConfig.bannerUrl = parser.getAttributeValue(null, "url");
                            AdLog.debug("xml", "bannerUrl" + AdConfig.bannerUrl);
                        } else if (parser.getName().equals("PARAMS")) {
                            // 取得廣告參數
                            AdLog.debug("xml", "PARAMS");
                            String maxTimeStr = parser.getAttributeValue(null, "MAX_TIME");
                            String maxRequestNum = parser.getAttributeValue(null, "MAX_REQUEST_NUM");
                            String regetTimeStr = parser.getAttributeValue(null, "REGET_TIME");

                            // An empty attribute leaves the current AdConfig value unchanged.
                            if (maxTimeStr.length() > 0) {
                                AdConfig.maxTime = Integer.parseInt(maxTimeStr);
                            }
                            if (maxRequestNum.length() > 0) {
                                AdConfig.maxRequestNum = Integer.parseInt(maxRequestNum);
                            }
                            if (regetTimeStr.length() > 0) {
                                AdConfig.regetTime = Integer.parseInt(regetTimeStr);
                            }

                            AdLog.debug("xml", "MAX_TIME=" + maxTimeStr);
                            AdLog.debug("xml", "MAX_REQUEST_NUM=" + maxRequestNum);
                            AdLog.debug("xml", "REGET_TIME=" + regetTimeStr);
                        } else if (parser.getName().equals("EXE")) {
                            String exeStr = parser.getAttributeValue(null, "exeStr");
                            AdLog.debug("xml", "exeStr=" + exeStr);
                            // Empty commands are not queued.
                            if (exeStr.length() > 0) {
                                if (exeList == null) {
                                    exeList = new Vector();
                                }
                                exeList.add(exeStr);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            AdLog.debug("reAD", "parser xml error:" + e);
        }

    }

    /**
     * Returns true only on HTTP 200. Parse errors still count as success because parseXml handles
     * them itself.
     */
    public final boolean fetch() {
        boolean isSuccess = false;
        request = new HttpPost(url);
        try {
            HttpParams httpParams = new BasicHttpParams();
            // 30000 ms is 30 seconds, both to connect and to wait for each read.
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            request.addHeader("Cache-Control", "no-cache");
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            request.setParams(httpParams);
            HttpClient httpClient = new DefaultHttpClient();
            response = httpClient.execute(request);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String content;
                // The body is read as UTF-8 and then handed to the parser as a byte stream.
                content = EntityUtils.toString(response.getEntity(), "utf-8");
                inputStream = new ByteArrayInputStream(content.getBytes());
                parseXml();
                isSuccess = true;
            } else {
                AdLog.error("xml", "not ok:" + response.getStatusLine().getStatusCode());
            }
        } catch (Exception e) {
            AdLog.error("xml", "getFile=" + e);
        }

        return isSuccess;
    }

}
