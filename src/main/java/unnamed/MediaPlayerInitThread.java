package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hodo.SVideoActivity;

/**
 * Creates SVideoActivity's shared static player and starts preparing it away from the main thread.
 */
public final class MediaPlayerInitThread extends Thread {
    SVideoActivity activity;

    public MediaPlayerInitThread(SVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        try {
            SVideoActivity.mediaPlayer = new MediaPlayer();
            SVideoActivity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SVideoActivity.mediaPlayer.setDataSource(activity.videoUrl);

            SVideoActivity.mediaPlayer.prepareAsync();
            AdLog.debug("SVideoActivity", "prepareAsync");
            // The prepared listener is attached after prepareAsync is called.
            SVideoActivity.mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        } catch (Exception e) {
            AdLog.error("SVideoActivity", "initActionMediaPlayer e=" + e);
            // Any setup failure closes the activity, so it never sits waiting for message 2.
            activity.finish();
        }
    }
}
