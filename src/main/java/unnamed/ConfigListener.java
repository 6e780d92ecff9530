/*
 * Callback for the config request: it receives the HTTP status first, then the raw JSON on
 * success.
 */
package unnamed;

import org.json.JSONException;

public abstract interface ConfigListener {
    public void onResponseCode(int code);

    public void onConfigReceived(String json) throws JSONException;
}
