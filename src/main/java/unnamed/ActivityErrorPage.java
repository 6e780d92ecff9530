/*
 * Error callback for ADActivity: a load error replaces the activity's web view content with a
 * fixed HTML message, ignoring the error text, and the finish callback does nothing.
 */
package unnamed;

import com.hodo.ADActivity;

public final class ActivityErrorPage implements ErrorCallback {
	private ADActivity activity;


	public ActivityErrorPage(ADActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void showErrorPage(final String errorMsg) {
		activity.webView.loadHtml(null, "<html><br><br><br>連線錯誤！,請稍後再試！</html>", "text/html", "UTF-8", null);
	}

	@Override
	public final void onFinished() {
		return;
	}
}
