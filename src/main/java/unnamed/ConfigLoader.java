/*
 * Fetches an XML config with an HTTP GET as soon as it is built, and copies chosen attributes into
 * public fields. The constructor stores the request URL and calls fetchConfig. That method opens
 * the connection with 10-second connect and read timeouts, gives the response stream to parseXml,
 * and then closes both the connection and the stream. parseXml walks the pull-parser events, and
 * for start tags named URL, DID, Retry or Crazy it reads the matching lower-case attribute into
 * url, deviceId, retryCount or crazyFlag. No failure is thrown to the caller: a parse error is
 * logged, and a network error leaves the defaults in place.
 */
package unnamed;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public final class ConfigLoader
{
	private InputStream inputStream;
	public String deviceId;
	public String url;
	public int retryCount;
	private String requestUrl;
	public String crazyFlag;
	
	/**
	 * Defaults are set before the fetch, so if the request or parsing fails the string fields stay
	 * empty and retryCount stays 0.
	 */
	public ConfigLoader(final String url) {
        this.inputStream = null;
        this.deviceId = "";
        this.url = "";
        this.crazyFlag = "";
        this.requestUrl = url;
        this.fetchConfig();
    }
	
	private void parseXml() {
        try {
            XmlPullParser xmlPullParser = null;
            try {
                xmlPullParser = Xml.newPullParser();
                xmlPullParser.setInput(this.inputStream, "utf-8");
                // The loop stops at END_DOCUMENT. A tag name that appears twice overwrites its
                // field, so two URL tags leave the second url.
                for (int eventType = xmlPullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG: {
                            if (xmlPullParser.getName().equals("URL")) {
                                this.url = xmlPullParser.getAttributeValue(null, "url");
                                continue;
                            }
                            if (xmlPullParser.getName().equals("DID")) {
                                this.deviceId = xmlPullParser.getAttributeValue(null, "did");
                                continue;
                            }
                            if (xmlPullParser.getName().equals("Retry")) {
                                // A missing or non-numeric retry attribute makes parseInt throw.
                                // The catch below logs it, and no tags after it are read.
                                this.retryCount = Integer.parseInt(xmlPullParser.getAttributeValue(null, "retry"));
                                continue;
                            }
                            if (xmlPullParser.getName().equals("Crazy")) {
                                this.crazyFlag = xmlPullParser.getAttributeValue(null, "crazy");
                                continue;
                            }
                            continue;
                        }
                    }
                }
            }
            catch (Exception ex) {
                Log.d("KuBanner", "parser xml error:" + ex);
            }
            return;
        }
        finally {}
    }
	
	private boolean fetchConfig() {
        HttpURLConnection conn = null;
        try {
            final URL url = new URL(this.requestUrl);
            conn = (HttpURLConnection)url.openConnection();
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("contentType", "charset=utf-8");
            conn.setRequestMethod("GET");
            // The stream is kept in a field because parseXml reads it from there, so it has to be
            // set before that call.
            this.inputStream = conn.getInputStream();
            parseXml();
            // read whatever is left of the response body
            final int length = conn.getContentLength();
            // getContentLength returns -1 when the server sends no length, and then nothing more
            // is read.
            if (length > 0) {
                final byte[] buffer = new byte[length];
                int count = 0;
                int read = 0;
                while (count != length && read != -1) {
                    read = this.inputStream.read(buffer, count, length - count);
                    count += read;
                }
            }
            return true;
        }
        catch (Exception e) {
            return false;
        }
        finally {
            // This cleanup runs on both success and failure, and any error while closing is
            // ignored.
            try {
                if (conn != null) {
                    conn.disconnect();
                }
                if (this.inputStream != null) {
                    this.inputStream.close();
                }
            }
            catch (Exception ex) {}
        }
    }
}
