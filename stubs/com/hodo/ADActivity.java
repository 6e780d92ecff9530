// Stand-in for the Hodo SDK's landing page and video activity: a plain Activity that shows no ad.
// Its views are plain fields that stay null until something sets them.

package com.hodo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import unnamed.ActionLevels;
import unnamed.WebCommandHandler;

public class ADActivity extends Activity {
	public View content;
	public ProgressBar progressBar;
	public BaseWebView webView;
	public VideoView videoView;
	public MediaPlayer mediaPlayer;
	public boolean soundEnabled;
	public ImageView soundButton;
	public String videoType = "";
	public int adIndex;
	public WebCommandHandler adData;
	public ViewGroup container;
	public ActionLevels layoutHelper;
	public String youtubeUrl;
	public Handler handler;

	public static void showContent(ADActivity activity, View content) {
		content.setVisibility(View.VISIBLE);
	}

	public static void hideContent(ADActivity activity, View content) {
		content.setVisibility(View.GONE);
	}
}
