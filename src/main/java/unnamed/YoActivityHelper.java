package unnamed;

import com.hodo.HodoADListener;
import com.welmelor.lib.YoActivity;

public class YoActivityHelper implements HodoADListener {
	public final YoActivity activity;

	public YoActivityHelper(YoActivity activity) {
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
