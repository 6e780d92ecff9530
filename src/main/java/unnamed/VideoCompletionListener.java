package unnamed;

import android.media.MediaPlayer;

import com.hodo.ADActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public VideoCompletionListener(ADActivity activity) {

    }

    /**
     * No action is taken when playback ends.
     */
    public final void onCompletion(MediaPlayer player) {
    }
}
