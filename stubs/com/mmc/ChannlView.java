// Stand-in for the MMC SDK's channel banner: a plain WebView.

package com.mmc;

import android.content.Context;
import android.webkit.WebView;

public class ChannlView extends WebView {
	public ChannlView(Context context) {
		super(context);
	}
}
