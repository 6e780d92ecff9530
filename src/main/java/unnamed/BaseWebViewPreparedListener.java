/*
 * Once the banner video is prepared, creates a PlaybackTimer for it, tags it with the play type
 * and URL, and wires it to VideoTimerCallback. It then makes the player loop and starts the timer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.hodo.BaseWebView;

public final class BaseWebViewPreparedListener implements MediaPlayer.OnPreparedListener {

	/**
	 * Package-private so VideoTimerCallback can reach the view's handler through this listener.
	 */
	BaseWebView webView;

	private final String url;
	
	public BaseWebViewPreparedListener(BaseWebView webView,final String url) {
		this.webView = webView;
		this.url = url;
	}
	
	@Override
	public final void onPrepared(final MediaPlayer mediaPlayer) {
		AdLog.debug("loadVideo1", "onPrepared");
		webView.videoTimer = new PlaybackTimer(webView.context,webView.videoView);
		webView.videoTimer.setPlayType("banner video");
		webView.videoTimer.setVideoUrl(url);
		webView.videoTimer.setListener(new VideoTimerCallback(this));
		mediaPlayer.setLooping(true);
		webView.videoTimer.startTimer();

		AdLog.debug("loadVideo1", "videoTimmer.start");
	}

}
