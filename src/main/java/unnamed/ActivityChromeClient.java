/*
 * Drives the ADActivity progress bar from the web view's load progress and hides the bar once
 * loading is complete.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hodo.ADActivity;

public final class ActivityChromeClient extends WebChromeClient {

	private ADActivity activity;


	public ActivityChromeClient(final ADActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public final void onProgressChanged(final WebView webView, final int progress) {
		if (progress < 100) {
			activity.progressBar.setProgress(progress);
		}
		// Exactly 100 hides the bar instead of setting it, so the bar is never drawn full.
		if (progress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
