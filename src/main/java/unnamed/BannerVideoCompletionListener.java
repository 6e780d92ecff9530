package unnamed;

import android.media.MediaPlayer;

import com.hodo.HodoADView;

/**
 * Process at end of play back
 */
public final class BannerVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private HodoADView view;

    public BannerVideoCompletionListener(HodoADView view) {
        this.view = view;
    }

    /**
     * Passes the end of playback on to the banner view.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        view.onVideoCompleted();
    }
}
