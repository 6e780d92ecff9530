package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hodo.ADActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final RelativeLayout layout;
    private ADActivity activity;

    public VideoPreparedListener(ADActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Starts the video and restores any position saved by SVideoNextListener. Then it applies the
     * sound setting and adds the button column.
     */
    public final void onPrepared(MediaPlayer mp) {
        activity.videoView.start();
        if (AdConfig.seekPosition != 0) {
            AdLog.verbose("ADActivity", "setVideo seekTo=" + AdConfig.seekPosition);
            activity.videoView.seekTo(AdConfig.seekPosition);
            // Reset here so later prepares start from the beginning.
            AdConfig.seekPosition = 0;
        }

        activity.progressBar.setVisibility(View.GONE);
        // The player is kept so SoundToggleListener can change its volume.
        activity.mediaPlayer = mp;
        if (activity.soundEnabled) {
            mp.setVolume(1, 1);
        } else {
            mp.setVolume(0, 0);
        }

        LinearLayout adLinearLayout = activity.layoutHelper.createLayout(
                activity, activity.adIndex, activity.adData);
        // The column is one bannerHeight wide and one bannerHeight tall per button. For example, 3
        // buttons at 50 px gives 50 by 150.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                AdConfig.bannerHeight, activity.layoutHelper.getButtonCount(activity.adIndex)
                * AdConfig.bannerHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(adLinearLayout, layoutParams);
        activity.layoutHelper.showButtons(activity.adIndex);
    }
}
