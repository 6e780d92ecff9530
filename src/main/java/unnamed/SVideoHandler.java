package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hodo.SVideoActivity;

/**
 * Runs on the thread that created it. Message 0 arrives from SVideoUrlHandler once videoUrl is
 * set. Message 2 arrives from MediaPreparedListener once the player is ready.
 */
public final class SVideoHandler extends Handler {

    private SVideoActivity activity;

    public SVideoHandler(SVideoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SVideoActivity.startVideo(activity);
                break;

            case 2:
                activity.progressBar.setVisibility(View.GONE);
                SVideoActivity.initPlaybackViews(activity);
                // Each message 2 replaces the shared static timer with a new one.
                SVideoActivity.playbackTimer = new PlaybackTimer(activity, SVideoActivity.mediaPlayer);
                SVideoActivity.playbackTimer.setPlayType("double video");
                SVideoActivity.playbackTimer.setActionContinued(true);
                SVideoActivity.playbackTimer.startTimer();
                break;

            default:
                break;
        }

        super.handleMessage(msg);
    }

}
