/*
 * Starts playback on the prepared MediaPlayer as soon as it reports that preparation is complete.
 */
package unnamed;

import android.media.MediaPlayer;

final class PlayOnPrepareListener implements MediaPlayer.OnPreparedListener
{
	PlayOnPrepareListener(final VideoFramePreparedListener listener) {
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
