package unnamed;

import com.welmelor.lib.YoActivity;

public class YoActivityHelper {
	public final YoActivity activity;

	public YoActivityHelper(YoActivity activity) {
		this.activity = activity;
	}


	public void onResume() {
		if (activity.currentScene != null) {
			YoScene scene = activity.currentScene;
		}
	}

	public void onPause() {
		if (activity.currentScene != null) {
			YoScene scene = activity.currentScene;
		}
	}
}
