// Stand-in for the Hodo SDK's video ad activity: a plain Activity that plays no video. The launch
// helpers start it with the config's extras.

package com.hodo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import unnamed.ActionLevels;
import unnamed.PlaybackTimer;
import unnamed.VideoConfig;
import unnamed.WebCommandHandler;

/**
 * Starts itself by an intent carrying the config's position, size, levels and types, with
 * config.path as the url for launch and startPlayback; startVideo, initPlaybackViews and
 * hideControls are empty.
 */
public class SVideoActivity extends Activity {
	public static MediaPlayer mediaPlayer;
	public static PlaybackTimer playbackTimer;

	public String videoUrl;
	public Handler handler;
	public ProgressBar progressBar;
	public boolean isPlayed;
	public int currentLevel;
	public int nextLevel;
	public View controlLayout;
	public View skipButton;
	public Handler timerHandler;
	public ActionLevels actionLevels;
	public WebCommandHandler commandHandler;

	public static void launch(Context context, VideoConfig config) {
		startPlaybackWithUrl(context, config, config.path);
	}

	public static void startPlayback(Context context, VideoConfig config) {
		startPlaybackWithUrl(context, config, config.path);
	}

	public static void startPlaybackWithUrl(Context context, VideoConfig config, String url) {
		Intent intent = new Intent(context, SVideoActivity.class);
		intent.putExtra("path", url);
		intent.putExtra("x", config.x);
		intent.putExtra("y", config.y);
		intent.putExtra("width", config.width);
		intent.putExtra("height", config.height);
		intent.putExtra("nowLevel", config.nowLevel);
		intent.putExtra("nextLevel", config.nextLevel);
		intent.putExtra("video_type", config.videoType);
		intent.putExtra("action_type", config.actionType);
		context.startActivity(intent);
	}

	public static void startVideo(SVideoActivity activity) { }
	public static void initPlaybackViews(SVideoActivity activity) { }
	public static void hideControls(SVideoActivity activity) { }
}
