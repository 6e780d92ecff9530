/*
 * AsyncTask that runs AppDriverUtil.checkServerAllowed in the background and returns its boolean;
 * the layout argument is not kept.
 */
package unnamed;

import android.os.AsyncTask;

import net.adways.appdriver.sdk.asia.AppDriverPromotionLayout;

public final class PingTask extends AsyncTask {

    private PingTask() {
    }
    
    public PingTask(AppDriverPromotionLayout layout) {
        this();
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        return AppDriverUtil.checkServerAllowed();
    }
}
