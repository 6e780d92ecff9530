/*
 * Ties SVideoActivity's shared MediaPlayer to the life of the video surface. It attaches and
 * starts the player when the surface appears, schedules the current level's buttons on first
 * playback only, and pauses the player when the surface goes away.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.hodo.SVideoActivity;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
	private SVideoActivity activity;
	
	public VideoSurfaceCallback(SVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		AdLog.verbose("SVideoActivity", "surfaceChanged");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		AdLog.verbose("SVideoActivity", "surfaceCreated isPlayed=" + activity.isPlayed);
		SVideoActivity.mediaPlayer.setDisplay(holder);
		// isPlayed separates the first creation, which also schedules buttons through showButtons,
		// from later re-creations, which resume from where surfaceDestroyed paused.
		if (activity.isPlayed == false) {
			AdLog.verbose("SVideoActivity", "isPlayed=false");
			AdLog.verbose("SVideoActivity", "seek 0");
			if (SVideoActivity.mediaPlayer != null) {
				SVideoActivity.mediaPlayer.seekTo(0);// 首次视频从0秒开始播放
				SVideoActivity.mediaPlayer.start();
			}
			activity.actionLevels.showButtons(activity.currentLevel);
			activity.isPlayed = true;
		} else {
			SVideoActivity.mediaPlayer.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		AdLog.info("SVideoActivity", "surfaceDestroyed");
		AdLog.info("SVideoActivity", "");
		if (SVideoActivity.mediaPlayer != null) {
			// Checking isPlaying avoids calling pause in states where the player does not accept
			// it; the position is kept for the next surfaceCreated.
			if (SVideoActivity.mediaPlayer.isPlaying()) {
				SVideoActivity.mediaPlayer.pause();
			}
		}
	}

}
