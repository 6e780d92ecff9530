// Stand-in for the Hodo SDK's splash ad activity: a plain Activity that shows no ad.

package com.hodo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class SplashaActivity extends Activity {
	/** The splash now open, or null. */
	public static SplashaActivity instance;
	public boolean isSoundOn;
	public ImageView soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
