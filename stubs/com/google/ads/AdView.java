// Stand-in for the AdMob SDK's banner view: a plain View that shows no ad.

package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Requests nothing here; the SDK's view fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
