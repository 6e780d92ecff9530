/*
 * Turns playback timer events into BaseWebView handler messages, so the view's handler does the
 * work. A timeout sends 124 to finish the video, and a continue sends 123 to mark the video ready.
 */
package unnamed;

import android.os.Message;

final class VideoTimerCallback implements PlaybackCallback {

	private BaseWebViewPreparedListener owner;
	
	VideoTimerCallback(BaseWebViewPreparedListener listener) {
		owner = listener;
	}
	
	@Override
	public final void onTimeout() {
		AdLog.debug("loadVideo1", "onTimeout ");
		Message message = new Message();
		message.what = 124;
		owner.webView.handler.sendMessage(message);
	}
	
	@Override
	public final void onContinue() {
		AdLog.debug("loadVideo1", "onContinue ");
		Message message = new Message();
		message.what = 123;
		owner.webView.handler.sendMessage(message);
	}
}
