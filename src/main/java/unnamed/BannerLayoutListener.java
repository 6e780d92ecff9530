/*
 * Forwards every layout change of the view it is attached to, as that view's new left, top, right
 * and bottom, to YoActivity.checkBounds.
 */
package unnamed;

import android.view.View;

import com.welmelor.lib.YoActivity;

/**
 * Passes a banner's new bounds to YoActivity.checkBounds.
 */
public final class BannerLayoutListener implements View.OnLayoutChangeListener {
	private final YoActivity activity;

	public BannerLayoutListener(YoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Only the new bounds go on; the old bounds are ignored.
		YoActivity.checkBounds(activity, left, top, right, bottom);
	}
}
