package unnamed;

import android.media.MediaPlayer;

/**
 * Ignores every info event; returning false marks them as not handled.
 */
final class VideoInfoListener implements MediaPlayer.OnInfoListener
{
	VideoInfoListener(final VideoPreparedListener3 videoPreparedListener3) {
    }

    @Override
    public final boolean onInfo(final MediaPlayer mediaPlayer, final int n, final int n2) {
        return false;
    }
}
