package unnamed;

import android.view.View;

import com.hodo.SVideoActivity;

public final class VideoStartPoller implements Runnable {
    private SVideoActivity activity;

    public VideoStartPoller(SVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks once a second until playback has moved past 1 ms. Then it shows the controls and skip
     * button and stops polling.
     */
    @Override
    public final void run() {
        try {
            int currentPosition = SVideoActivity.mediaPlayer.getCurrentPosition();
            if (currentPosition > 1) {
                activity.controlLayout.setVisibility(View.VISIBLE);
                activity.skipButton.setVisibility(View.VISIBLE);
                activity.timerHandler.removeCallbacks(this);
            } else {
                activity.timerHandler.postDelayed(this, 1000);
            }
        } catch (Exception e) {
            AdLog.error("SVideoActivity", "onResume" + e);
        }
    }
}
