/*
 * Starts the BaseWebView video when the banner is clicked, but only once videoReady is set.
 * Earlier clicks are just logged.
 */
package unnamed;

import android.view.View;

import com.hodo.BaseWebView;

public final class BaseWebViewClickListener implements View.OnClickListener {

	private BaseWebView webView;


	public BaseWebViewClickListener(BaseWebView webView) {
		this.webView = webView;
	}


	@Override
	public final void onClick(View view) {
		AdLog.verbose("loadVideo1", "banner click");
		if (webView.videoReady) {
			BaseWebView.startVideo(webView);
		}
	}
}
