package unnamed;

import android.media.MediaPlayer;

import com.hodo.BaseWebView;

public final class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {

	BaseWebView webView;

	private final String url;
	
	public VideoPreparedListener2(BaseWebView webView,final String string) {
		this.webView = webView;
		this.url = string;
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
