/*
 * When the banner video finishes playing, shows the view's loading indicator and asks the
 * BaseWebView to finish video playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.hodo.BaseWebView;

public final class BaseWebViewCompletionListener implements MediaPlayer.OnCompletionListener {

	private BaseWebView webView;
	public BaseWebViewCompletionListener(BaseWebView webView) {
		this.webView = webView;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		AdLog.debug("loadVideo1", "setOnCompletionListener");
		webView.loadingView.setVisibility(View.VISIBLE);
		webView.finishVideo();
	}

}
