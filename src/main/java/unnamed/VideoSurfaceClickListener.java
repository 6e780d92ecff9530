/*
 * Handles a tap on the video surface. If the activity has a next level, it runs that level's
 * command, saves an ad record, reports a video click and stores the playback position. The
 * activity finishes either way.
 */
package unnamed;

import android.view.View;

import com.hodo.SVideoActivity;

public final class VideoSurfaceClickListener implements View.OnClickListener {
    private SVideoActivity activity;
    
    public VideoSurfaceClickListener(SVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdLog.verbose("SVideoActivity", "surfaceView OnClick");
        ActionItem item = this.activity.actionLevels.getAction(this.activity.nextLevel);
        if(item != null) {
            AdLog.debug("SVideoActivity", "next cmd=" + item.exeStr);
            this.activity.commandHandler.handleCommand(item.exeStr);
            AdConfig.saveAdRecord(this.activity, 1, this.activity.actionLevels.adId);
            // The click is reported for currentLevel, with the timer's furthest position in
            // seconds, while the command came from nextLevel.
            this.activity.actionLevels.postVideoClick(this.activity.currentLevel, SVideoActivity.playbackTimer.maxSecond);
            try {
                AdConfig.seekPosition = SVideoActivity.mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                AdLog.error("SVideoActivity", "click get getCurrentPosition e:" + e);
            }
        }
        this.activity.finish();
    }
}
