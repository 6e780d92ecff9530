/*
 * Starts the activity's video once it is prepared. It applies any pending resume position and
 * hides the progress bar. It keeps the MediaPlayer on the activity and sets its volume from the
 * activity's sound flag. For the xml_video type, it also adds a vertical button strip on the right
 * edge.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hodo.ADActivity;

public final class ActivityVideoPreparedListener implements MediaPlayer.OnPreparedListener {

	private ADActivity activity;

	public ActivityVideoPreparedListener(ADActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onPrepared(final MediaPlayer mp) {
		activity.videoView.start();
		// A pending position left in AdConfig is applied once and reset to 0, so a later prepare
		// starts from the beginning.
		if (AdConfig.seekPosition != 0) {
			AdLog.error("ADActivity", "setVideo seekTo=" + AdConfig.seekPosition);
			activity.videoView.seekTo(AdConfig.seekPosition);
			AdConfig.seekPosition = 0;
		}
		activity.progressBar.setVisibility(View.GONE);
		activity.mediaPlayer = mp;

		if (activity.soundEnabled) {
			mp.setVolume(1.0f, 1.0f);
		} else {
			mp.setVolume(0, 0);
		}

		if (activity.videoType.equals("xml_video")) {
			final LinearLayout linearLayout = activity.layoutHelper.createLayout(activity, activity.adIndex, activity.adData);
			// The strip is one banner height wide and button count times banner height tall, e.g.
			// 3 buttons with bannerHeight 50 give 50 by 150 pixels.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AdConfig.bannerHeight,
					activity.layoutHelper.getButtonCount(activity.adIndex) * AdConfig.bannerHeight);

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			activity.container.addView(linearLayout, layoutParams);

			activity.layoutHelper.showButtons(activity.adIndex);
		}
	}
}
