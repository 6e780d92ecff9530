// Stand-in for the Hodo SDK's ad web view: a plain WebView that loads no ad and plays no video. The
// page helpers go straight to WebView; the ad and video calls do nothing.

package com.hodo;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import unnamed.ActionLevels;
import unnamed.BaseWebViewHandler;
import unnamed.ErrorCallback;
import unnamed.PlaybackTimer;
import unnamed.WebCommandHandler;

public class BaseWebView extends android.webkit.WebView {
	public boolean videoReady;
	public String tag = "";
	public ErrorCallback errorCallback;
	public WebCommandHandler commandHandler;
	public View loadingView;
	public VideoView videoView;
	public ViewGroup.LayoutParams layoutParams;
	public String videoUrl;
	public int type;
	public Context context;
	public String adId = "";
	public Handler handler;
	public PlaybackTimer videoTimer;

	private String postData;
	private String youtubeUrl;
	private ActionLevels actionData;
	private VideoReadyListener videoListener;

	public BaseWebView(Context context) {
		super(context);
		this.context = context;
		this.handler = new BaseWebViewHandler(this);
		this.commandHandler = new WebCommandHandler(context);
		this.commandHandler.webView = this;
	}

	public static void startVideo(BaseWebView webView) { }
	public static void loadVideo(BaseWebView webView, String url) { }
	public static String getYoutubeUrl(BaseWebView webView) { return webView.youtubeUrl; }
	public static void setYoutubeUrl(BaseWebView webView, String url) { webView.youtubeUrl = url; }
	public static VideoReadyListener getVideoListener(BaseWebView webView) { return webView.videoListener; }

	public void setPostData(String postData) { this.postData = postData; }
	public void setActionData(ActionLevels actionData) { this.actionData = actionData; }

	public void loadJavascript(String script) { loadUrl(script); }
	public void navigateForward() { goForward(); }
	public void navigateBack() { goBack(); }

	public void loadHtml(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	public void load() { }
	public void show() { }
	public void startLoading() { }
	public void finishVideo() { }
	public void onVideoError() { }
	public void onActionDataReady() { }
	public void setSize(int width, int height) { }
	public void enableAd() { }
	public void disableAd() { }
	public void playAudio(String url) { }
	public void pauseAudio() { }
	public void resumeAudio() { }
	public void setBannerType(String type, String style) { }
	public void openXmlVideo(String path, String videoType) { }
	public void setLevel(int nowLevel, int nextLevel) { }
}
