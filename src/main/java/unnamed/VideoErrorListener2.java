package unnamed;

import android.media.MediaPlayer;

import com.kuad.VideoFrame;

/**
 * Returning false from onError lets MediaPlayer go on to call its completion listener.
 */
public final class VideoErrorListener2 implements MediaPlayer.OnErrorListener
{
	public VideoErrorListener2(final VideoFrame videoFrame) {
    }

    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int n, final int n2) {
        return false;
    }
}
