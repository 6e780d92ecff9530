/*
 * AsyncTask whose doInBackground returns AppDriverPromotionLayout.c() off the UI thread; the
 * stored layout is not passed to that call.
 */
package unnamed;

import android.os.AsyncTask;

import net.adways.appdriver.sdk.asia.AppDriverPromotionLayout;

public final class LayoutTask extends AsyncTask {

	private net.adways.appdriver.sdk.asia.AppDriverPromotionLayout layout;

	public LayoutTask(net.adways.appdriver.sdk.asia.AppDriverPromotionLayout layout) {
		this.layout = layout;
	}

	@Override
	protected final Object doInBackground(Object... params) {
        return AppDriverPromotionLayout.c();
	}
}
