/*
 * Reports every media player error as unhandled by returning false, so the player then calls its
 * completion listener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.kuad.VideoFrame;

public final class VideoFrameErrorListener implements MediaPlayer.OnErrorListener
{
	public VideoFrameErrorListener(final VideoFrame videoFrame) {
    }

    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        return false;
    }
}
