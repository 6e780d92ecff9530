// Stand-in for the Kuad SDK's blocking ad activity: a plain Activity; its ad layout is an empty VideoView.

package com.kuad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

public class BlockADDisplay extends Activity {
	private VideoView adLayout;

	public static VideoView getAdLayout(BlockADDisplay d) {
		if (d.adLayout == null) {
			d.adLayout = new VideoView(d);
		}
		return d.adLayout;
	}

	public static int getLayoutWidth(BlockADDisplay d) {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public static int getLayoutHeight(BlockADDisplay d) {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}
}
