/*
 * Main-thread handler for BaseWebView video messages. 125 loads the stored video URL, 123 marks
 * the video ready at position 0 and sizes it to the banner, and 124 finishes the video.
 * VideoUrlCallback sends 125, and VideoTimerCallback sends 123 and 124.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hodo.BaseWebView;

public final class BaseWebViewHandler extends Handler {

	private BaseWebView webView;


	public BaseWebViewHandler(BaseWebView webView) {
		this.webView = webView;
	}


	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 125:
				BaseWebView.loadVideo(webView, BaseWebView.getYoutubeUrl(webView));
				break;
				
			case 123:
				webView.loadingView.setVisibility(View.GONE);
				// Rewinding, resizing and the ready flag need a video view. The video listener is
				// still told the video is ready when there is none.
				if (webView.videoView != null) {
					webView.videoView.seekTo(0);
					webView.layoutParams.width = AdConfig.bannerWidth;
					webView.layoutParams.height = AdConfig.bannerHeight;
					webView.videoReady = true;
				}

				if (BaseWebView.getVideoListener(webView) != null) {
					BaseWebView.getVideoListener(webView).onVideoReady(webView.videoUrl);
				}

				AdLog.debug("BaseWebView", "creat video:");
				AdLog.debug("BaseWebView", "bannerWidth:" + AdConfig.bannerWidth);
				AdLog.debug("BaseWebView", "bannerHight:" + AdConfig.bannerHeight);
				break;
			
			case 124:
				webView.finishVideo();
				break;
		}

		super.handleMessage(message);
	}
}
