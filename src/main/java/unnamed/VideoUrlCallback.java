/*
 * Receives the resolved video URL and stores it on the BaseWebView. It then sends message 125 so
 * the view's handler loads that URL. Failure is only logged.
 */
package unnamed;

import android.os.Message;

import com.hodo.BaseWebView;

public final class VideoUrlCallback implements VideoCallback {

	private BaseWebView webView;

	public VideoUrlCallback(BaseWebView webView) {
		this.webView = webView;
	}


	@Override
	public final void onFailure() {
		AdLog.debug("loadVideo1", "onFailed=");
	}

	@Override
	public final void onSuccess(String urlString) {
		AdLog.debug("loadVideo1", "youtube Url=" + urlString);
		BaseWebView.setYoutubeUrl(webView, urlString);
		final Message message = new Message();
		message.what = 125;
		webView.handler.sendMessage(message);
	}

}
