/*
 * Info callback that ignores every event and returns false, so each one is reported as unhandled.
 */
package unnamed;

import android.media.MediaPlayer;

final class VideoInfoListener implements MediaPlayer.OnInfoListener
{
	VideoInfoListener(final VideoFramePreparedListener listener) {
    }

    @Override
    public final boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        return false;
    }
}
