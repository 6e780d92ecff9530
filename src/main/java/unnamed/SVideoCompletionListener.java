package unnamed;

import android.media.MediaPlayer;

import com.hodo.SVideoActivity;

public final class SVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private SVideoActivity activity;

    public SVideoCompletionListener(SVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the activity as soon as the video finishes.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        AdLog.debug("SVideoActivity", "setOnCompletionListener");
        activity.finish();
    }
}
