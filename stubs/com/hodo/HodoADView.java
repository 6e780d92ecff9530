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

	public static BaseWebView getBanner1(HodoADView adView) {
		if (adView.banner1 == null) {
			adView.banner1 = new BaseWebView(adView.getContext());
		}
		return adView.banner1;
	}

	public static BaseWebView getBanner2(HodoADView adView) {
		if (adView.banner2 == null) {
			adView.banner2 = new BaseWebView(adView.getContext());
		}
		return adView.banner2;
	}

	/** The second banner, under the older accessor name. */
	public static BaseWebView getBannerView(HodoADView adView) { return getBanner2(adView); }
	/** The first banner, under the older accessor name. */
	public static View getPlaceholderView(HodoADView adView) { return getBanner1(adView); }
	public static BaseWebView getFirstVideoAd(HodoADView adView) { return getBanner1(adView); }
	public static BaseWebView getSecondVideoAd(HodoADView adView) { return getBanner2(adView); }

	/** 1 or 2: the banner now shown, which is also the one whose video a click opens. */
	public static void setCurrentBanner(HodoADView adView, int banner) { adView.currentBanner = banner; }
	public static int getVideoType(HodoADView adView) { return adView.currentBanner; }
	public static void setPlayState(HodoADView adView, int state) { adView.playState = state; }
	public static boolean isRefreshPending(HodoADView adView) { return adView.refreshPending; }
	public static void clearRefreshPending(HodoADView adView) { adView.refreshPending = false; }
	public static Context getAdContext(HodoADView adView) { return adView.getContext(); }
	public static void onInitDone(HodoADView adView) { }
	public static void onVideoStarted(HodoADView adView) { }

	public void refresh() { }
	public void showErrorPage(String html) { }
	public void hideBanners() { }
	public void loadErrorPage(String html) { }
	public void showErrorView() { }
	public void onVideoCompleted() { }
	public void showVideo() { }
	public void changeBanner() { }
}
