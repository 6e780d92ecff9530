package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hodo.ADActivity;

public final class WebChromeProgressClient extends WebChromeClient {
    private ADActivity activity;

    public WebChromeProgressClient(ADActivity activity) {
        this.activity = activity;
    }

    /**
     * Updates the bar while progress is below 100 and hides it at 100. Nothing here shows it
     * again.
     */
    @Override
    public final void onProgressChanged(WebView web, int newProgress) {
        if (newProgress < 100) {

            activity.progressBar.setProgress(newProgress);

        }
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }


    }
}
