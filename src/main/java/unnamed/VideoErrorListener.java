/*
 * Forwards MediaPlayer errors to the web view's video error handler.
 */
package unnamed;

import android.media.MediaPlayer;

import com.hodo.BaseWebView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private BaseWebView webView;

    public VideoErrorListener(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        webView.onVideoError();
        // Returning false tells MediaPlayer the error was not handled, so its completion listener
        // is also called.
        return false;
    }
}
