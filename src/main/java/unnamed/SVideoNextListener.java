package unnamed;

import android.view.View;

import com.hodo.SVideoActivity;

public final class SVideoNextListener implements View.OnClickListener {
    private SVideoActivity activity;

    public SVideoNextListener(SVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the next level's command and reports a click for the current level with the timer's
     * maxSecond. The activity closes even when there is no next action.
     */
    @Override
    public final void onClick(View view) {
        ActionItem nextItem = activity.actionLevels.getAction(
                activity.nextLevel);

        if (nextItem != null) {
            AdLog.debug("SVideoActivity", "next cmd=" + nextItem.exeStr);
            activity.commandHandler.handleCommand(nextItem.exeStr);
            activity.actionLevels.postVideoClick(activity.currentLevel, SVideoActivity.playbackTimer.maxSecond);
            // VideoPreparedListener seeks to this position once and then resets it to 0.
            AdConfig.seekPosition = SVideoActivity.mediaPlayer.getCurrentPosition();
        }

        activity.finish();
    }

}
