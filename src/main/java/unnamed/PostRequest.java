/*
 * Wraps a form POST made with the Apache HTTP client. params holds name-value pairs, and addParam
 * replaces any existing pairs with the same name. Each request call builds a new HttpPost with
 * ten-second connect and read timeouts, a no-cache header and a UTF-8 form body. executePost
 * returns a 200 reply body as text with its line breaks dropped, or an empty string.
 * requestInputStream returns the same body as an in-memory stream.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class PostRequest {

    private String url;
    private HttpResponse response;
    private InputStream inputStream = null;
    private HttpPost post = null;
    public List params = null;

    /**
     * Starts with an empty parameter list and no URL.
     */
    public PostRequest() {
        this.params = new ArrayList();
    }


    public PostRequest(final String url, List list) {
        this.url = url;
        // A null list becomes a new empty one. A given list is kept by reference, so later
        // addParam calls change the caller's list too.
        if (list == null)
            this.params = new ArrayList();
        else
            this.params = list;
    }

    /**
     * Joins lines with no separator: a body of "a", a newline, then "b" comes back as "ab".
     */
    private static String readStream(InputStream in)
            throws IOException {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(in));
        StringBuffer text = new StringBuffer();
        String line = reader.readLine();
        for (; ; ) {
            if (line == null) {
                return text.toString();
            }
            text.append(line);
            line = reader.readLine();
        }
    }

    public final String executePost() {

        Log.w("pingtest", "requestStr: " + url);
        String streamResult = "";
        this.post = new HttpPost(url);
        try {
            final HttpParams httpParams = new BasicHttpParams();

            // Both values are in milliseconds: 10000 gives ten seconds to connect and ten seconds
            // of waiting for data.
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);

            HttpConnectionParams.setSoTimeout(httpParams, 10000);

            // Asks caches along the way not to answer from stored copies.
            post.addHeader("Cache-Control", "no-cache");

            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(this.params, "UTF-8");
            post.setEntity(entity);
            // Timeouts are set on this request rather than on the client, so every call gets its
            // own.
            post.setParams(httpParams);

            DefaultHttpClient client = new DefaultHttpClient();
            response = client.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                final String result = EntityUtils.toString(response.getEntity(), "utf-8");
                // The body text is turned back into bytes with the platform default charset before
                // being read again line by line.
                inputStream = new ByteArrayInputStream(result.getBytes());
                streamResult = readStream(inputStream);

            }
            client.getConnectionManager().shutdown();
        } catch (Exception e) {
            // Any failure is logged and leaves the empty-string result.
            Log.e("pingtest", "requestStr: e" + e);
        }

        return streamResult;
    }

    public final void addParam(String name, String value) {
        if (params == null)
            params = new ArrayList();
        BasicNameValuePair pair = new BasicNameValuePair(name, value);
        // Removing inside an index loop shifts the next element into slot i, so i steps back.
        for (int i = 0; i < params.size(); i++) {
            BasicNameValuePair tmpData = (BasicNameValuePair) params.get(i);
            if (tmpData.getName().equals(name)) {
                params.remove(tmpData);
                i--;
            }
        }

        // The new pair is appended, so a replaced name moves behind all other pairs.
        params.add(pair);
    }

    /**
     * Returns null when the request throws or the reply is not 200; no stream from an earlier call is
     * kept.
     */
    public final InputStream requestInputStream() {
        Log.w("pingtest", "requestInputStream: " + url);
        post = new HttpPost(url);
        inputStream = null;
        try {
            final HttpParams httpParams = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);

            post.addHeader("Cache-Control", "no-cache");

            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(this.params, "UTF-8");
            post.setEntity(entity);
            post.setParams(httpParams);

            DefaultHttpClient client = new DefaultHttpClient();
            response = client.execute(post);

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String result = EntityUtils.toString(response.getEntity(), "utf-8");
                // The whole body is already read into memory, so the stream stays usable after the
                // client shuts down.
                inputStream = new ByteArrayInputStream(result.getBytes());
            }
            client.getConnectionManager().shutdown();
        } catch (Exception e) {
            return null;
        }

        // on a non-200 reply inputStream is still null
        return inputStream;
    }
}
