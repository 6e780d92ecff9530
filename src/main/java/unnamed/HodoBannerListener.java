/*
 * Ad listener bound to a YoActivity. On resume and pause, it reads the activity's current scene
 * into a local variable when one is set, and does nothing more.
 */
package unnamed;

import com.hodo.HodoADListener;
import com.welmelor.lib.YoActivity;

public class HodoBannerListener implements HodoADListener {
	public final YoActivity activity;

	public HodoBannerListener(YoActivity activity) {
		this.activity = activity;
	}


	public void onResume() {
		if (activity.currentScene != null) {
			BaseScene scene = activity.currentScene;
		}
	}

	public void onPause() {
		if (activity.currentScene != null) {
			BaseScene scene = activity.currentScene;
		}
	}
}
