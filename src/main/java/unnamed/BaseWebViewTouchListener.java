/*
 * On each touch release, saves a click record through AdConfig for ad types 0 and 1; other types
 * are only logged. Returning false lets the touch continue to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hodo.BaseWebView;

public final class BaseWebViewTouchListener implements View.OnTouchListener {

	private BaseWebView webView;


	public BaseWebViewTouchListener(BaseWebView webView) {
		this.webView = webView;
	}


	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AdLog.info("click", "b click type=" + webView.type);
			if (webView.type == 1 || webView.type == 0) {
				AdLog.info("click", "b click CRAZY_AD or TYPE_BANNER");
				AdConfig.saveAdRecord(webView.context, webView.type, webView.adId);
			} else {
				AdLog.info("click", "b click landing page");
			}
		}

		return false;
	}
}
