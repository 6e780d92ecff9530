/*
 * Looks up playable MP4 stream URLs for a video id on a background thread. The constructor builds
 * the info request URL, and start runs run on a new thread. run posts the request through
 * PostRequest, parses the form-encoded reply, splits its stream map on commas and parses each
 * entry the same way. MP4 entries in one of five qualities are stored by quality with their
 * signature appended. The callback then gets the medium one, possibly null, or onFailure on any
 * exception.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public final class VideoInfoFetcher implements Runnable {
    private String infoUrl = "http://www.youtube.com/get_video_info";
    private String requestUrl = "";

    private VideoCallback callback;
    private HashMap urlsByQuality;
    private String responseBody;
    private PostRequest request;

    public VideoInfoFetcher(String videoId) {
        requestUrl = new StringBuilder(String.valueOf(infoUrl)).append("?video_id=")
                .append(videoId).append("&eurl=http://referer.example/").toString();
    }

    /**
     * Pairs with no '=' or an empty value are dropped. A value containing '=' keeps only the text
     * before the second '=', and a later duplicate name overwrites an earlier one.
     */
    private static HashMap parseQueryString(String parameters) {
        HashMap map = new HashMap<String, String>();
        try {
            String[] fields = parameters.split("&");
            for (int i = 0; i < fields.length; i++) {
                String[] field = fields[i].split("=");
                if (field.length > 1) {
                    String name = field[0];
                    String value = URLDecoder.decode(field[1], "utf-8");
                    map.put(name, value);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return map;
    }

    public final void start() {
        new Thread(this).start();
    }

    /**
     * Set this before start, since run reads it on the worker thread.
     */
    public final void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            request = new PostRequest(requestUrl, null);
            responseBody = request.executePost();

            HashMap byQuality = new HashMap<String, String>();
            HashMap params = parseQueryString(responseBody);
            // If the reply lacks this key, urls is null and the split throws, which ends in
            // onFailure.
            String urls = (String) params.get("url_encoded_fmt_stream_map");
            String[] urlArray = urls.split(",");
            for (int i = 0; i < urlArray.length; i++) {
                HashMap fields = parseQueryString(urlArray[i]);
                String type = (String) fields.get("type");
                String quality = (String) fields.get("quality");
                // The type may carry parameters after a semicolon: "video/mp4;x" splits so that
                // only "video/mp4" is compared.
                String[] types = type.split(";");
                if (types.length > 1) {
                    type = types[0];
                }
                if ((type.equals("video/mp4")) &&
                        (quality.equals("hd1080") || quality.equals("hd720") || quality.equals("large") || quality.equals("medium") || quality.equals("small"))) {
                    // A later entry with the same quality overwrites an earlier one.
                    byQuality.put(fields.get("quality"), fields.get("url") + "&signature=" + fields.get("sig"));
                }
            }

            urlsByQuality = byQuality;
            // Both callback methods run on this worker thread, not on the UI thread.
            if (callback != null)
                callback.onSuccess((String) urlsByQuality.get("medium"));
        } catch (Exception e) {
            Log.e("youtube", "run:" + e);
            if (callback != null)
                callback.onFailure();
        }
    }

}
