/*
 * Web client for BaseWebView. It logs page events, reports page finish and load errors to the
 * view's error callback when one is set, and sends URLs containing AdConfig.schemePrefix to the
 * view's command handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hodo.BaseWebView;

public final class BaseWebViewClient extends WebViewClient {

	private BaseWebView webView;


	public BaseWebViewClient(BaseWebView webView) {
		super();
		this.webView = webView;
	}


	@Override
	public final void onPageFinished(WebView view, String url) {
		AdLog.debug("web", webView.tag + "onPageFinished url=" + url);
		super.onPageFinished(view, url);

		if (webView.errorCallback != null) {
			webView.errorCallback.onFinished();
		}

	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AdLog.info("web", webView.tag + " onPageStarted url=" + url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		if (webView.errorCallback != null) {
			webView.errorCallback.showErrorPage(description);
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		AdLog.error("cmd", webView.tag + "cmd url=" + url);
		if (url.indexOf(AdConfig.schemePrefix) > 0) {
			String command = url.substring(url.indexOf(AdConfig.schemePrefix));
			AdLog.error("web", webView.tag + "cmd " + command);
			return webView.commandHandler.handleCommand(command);
		}
		// A URL that starts with the prefix has it stripped, so the prefix followed by x passes
		// just x. The check above needs an index greater than 0, so it never catches this case.
		if (url.startsWith(AdConfig.schemePrefix)) {
			AdLog.info("web", webView.tag + "cmd =" + url.substring(AdConfig.schemePrefix.length(), url.length()));
			return webView.commandHandler.handleCommand(url.substring(AdConfig.schemePrefix.length(), url.length()));
		}
		// Other URLs return false, so the web view loads them itself.
		return false;
	}
}
