// Stand-in for the Hodo SDK's banner view: a plain FrameLayout that shows no ad. requestAD only
// remembers the id; the banner pair is two empty BaseWebViews that are never added or loaded.

package com.hodo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HodoADView extends FrameLayout {
	public String appId;
	public String postData;
	public boolean failed;
	public boolean errorPageShown;
	public boolean initIsDisable;

	private HodoADListener listener;
	private BaseWebView banner1;
	private BaseWebView banner2;
	private int currentBanner;
	private int playState;
	private boolean refreshPending;

	public HodoADView(Context context) {
		super(context);
	}

	public void setListener(HodoADListener listener) {
		this.listener = listener;
	}

	public void requestAD(String id) {
		this.appId = id;
	}

	public static BaseWebView getBanner1(HodoADView v) {
		if (v.banner1 == null) {
			v.banner1 = new BaseWebView(v.getContext());
		}
		return v.banner1;
	}

	public static BaseWebView getBanner2(HodoADView v) {
		if (v.banner2 == null) {
			v.banner2 = new BaseWebView(v.getContext());
		}
		return v.banner2;
	}

	/** The second banner, under the older accessor name. */
	public static BaseWebView getBannerView(HodoADView v) { return getBanner2(v); }
	/** The first banner, under the older accessor name. */
	public static View getPlaceholderView(HodoADView v) { return getBanner1(v); }
	public static BaseWebView getFirstVideoAd(HodoADView v) { return getBanner1(v); }
	public static BaseWebView getSecondVideoAd(HodoADView v) { return getBanner2(v); }

	/** 1 or 2: the banner now shown, which is also the one whose video a click opens. */
	public static void setCurrentBanner(HodoADView v, int banner) { v.currentBanner = banner; }
	public static int getVideoType(HodoADView v) { return v.currentBanner; }
	public static void setPlayState(HodoADView v, int state) { v.playState = state; }
	public static boolean isRefreshPending(HodoADView v) { return v.refreshPending; }
	public static void clearRefreshPending(HodoADView v) { v.refreshPending = false; }
	public static Context getAdContext(HodoADView v) { return v.getContext(); }
	public static void onInitDone(HodoADView v) { }
	public static void onVideoStarted(HodoADView v) { }

	public void refresh() { }
	public void showErrorPage(String html) { }
	public void hideBanners() { }
	public void loadErrorPage(String html) { }
	public void showErrorView() { }
	public void onVideoCompleted() { }
	public void showVideo() { }
	public void changeBanner() { }
}
