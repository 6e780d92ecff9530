package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import net.adways.appdriver.sdk.asia.AppDriverPromotionLayout;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class AdWebViewClient extends WebViewClient {

    private AppDriverPromotionLayout layout;

    public AdWebViewClient(AppDriverPromotionLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        // A plain substring test, so the marker counts anywhere in the URL, query string included.
        if (url.indexOf("track.gif") != -1) {
            Uri uri = Uri.parse(url);
            String campaignId = uri.getQueryParameter("campaign_id");
            String mediaId = uri.getQueryParameter("media_id");
            String scheme = uri.getQueryParameter("uri");
            // If any of the three parameters is absent, no tracking request is made.
            if (scheme != null && campaignId != null && mediaId != null) {
                Boolean canOpen = AppDriverPromotionLayout.a(AppDriverPromotionLayout.a(this.layout), scheme);
                Log.i("canOpenUrl", scheme + ":" + canOpen.toString());
                if (canOpen) {
                    // The TreeMap keeps its keys sorted, so makeSignedParamString walks them in a
                    // fixed order (advertisement, app, campaign_id, sdk, plus whatever the layout
                    // adds) and the digest input stays deterministic.
                    SortedMap<String, String> params = new TreeMap<String, String>();
                    params.put("advertisement", "track");
                    AppDriverPromotionLayout.a(this.layout, params);
                    AppDriverPromotionLayout.b(this.layout, params);
                    params.put("CAMPAIGN_ID".toLowerCase(), campaignId);
                    params.put("sdk", "1.0.0");
                    params.put("app", AppDriverConfig.appVersion);
                    String encodedParams = AppDriverUtil.makeSignedParamString(params, AppDriverConfig.signKey);
                    // The path is the base URL, then "3.1.", the app id and "n", then "?" and the
                    // signed query; app id 42, for example, gives "<base>3.1.42n?...&digest=...".
                    StringBuilder queryUrl = new StringBuilder("" + AppDriverUtil.getBaseUrl() + "3" + "." + "1" + "." + AppDriverConfig.appId + "n" + "?" + encodedParams);
                    // The HTTP call runs in the task's doInBackground, off the UI thread.
                    new OpenUrlTask(this).execute(new StringBuilder[]{queryUrl});
                }
            }
        }
    }

    /**
     * Sends a GET and returns false only for status 401, true for any other status. On a protocol
     * or I/O failure it clears AppDriverConfig.serverAllowed, so the next checkServerAllowed pings
     * again, and returns false. The connection manager is shut down on every path.
     */
    static Boolean checkUrlStatus(String url) {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet request = new HttpGet(url);
        AppDriverUtil.logDebug("schemeNameUrl: ", url);
        try {
            HttpResponse response = client.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 401) {
                return false;
            }
            return true;
        } catch (ClientProtocolException e) {
            AppDriverConfig.serverAllowed = null;
            AppDriverUtil.logException("AppDriverPromotionLayout",  "ClientProtocolException", e);
        } catch (IOException e) {
            AppDriverConfig.serverAllowed = null;
            AppDriverUtil.logException("AppDriverPromotionLayout", "IOException", e);
        } finally {
            client.getConnectionManager().shutdown();
        }
        return false;
    }

    /**
     * Returning true stops the WebView from loading the URL itself; returning false lets it load
     * normally.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        String newUrl = null;
        AppDriverUtil.logDebug("exitUrl", url);
        if(url.equals("command://exit")) {
            AppDriverPromotionLayout.b(this.layout);
            return true;
        }
        String deeplinkingFlag = Uri.parse(url).getQueryParameter("handler");
        Boolean isValidScheme = (deeplinkingFlag != null && deeplinkingFlag.equals("internal:detect_uri")) || url.startsWith("appdriver://") || url.startsWith("appdrivers://");
        if (!isValidScheme) {
            return false;
        }
        if (url.startsWith("appdriver://")) {
            newUrl = url.replace("appdriver://", "http://");
        } else if (url.startsWith("appdrivers://")) {
            newUrl = url.replace("appdrivers://", "https://");
        } else  {
            deeplinkingFlag = Uri.parse(url).getQueryParameter("handler");
            if (deeplinkingFlag != null && deeplinkingFlag.equals("internal:detect_uri")) {
                newUrl = url;
            } else {
                newUrl = null;
                AppDriverUtil.logErrorMessage("Invalid URL: ", url);
            }
        }
        // ACTION_VIEW with CATEGORY_BROWSABLE asks the system for an app, usually a browser, that
        // can show the URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(newUrl));
        AppDriverPromotionLayout.a(this.layout).startActivity(intent);
        return true;
    }
}
