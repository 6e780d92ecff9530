/*
 * AsyncTask that runs AdWebViewClient.checkUrlStatus on the URL it is given, off the UI thread,
 * and returns its Boolean.
 */
package unnamed;

import android.os.AsyncTask;

final class OpenUrlTask extends AsyncTask {

    private AdWebViewClient owner;

    OpenUrlTask(AdWebViewClient owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Only the first builder is used; a null array gives an empty URL.
        StringBuilder url = params != null ? ((StringBuilder[]) params)[0] : new StringBuilder();
        return AdWebViewClient.checkUrlStatus(url.toString());
    }
}
