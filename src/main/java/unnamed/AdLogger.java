package unnamed;

import android.util.Log;

import com.kuad.KuADListener;
import com.welmelor.lib.YoActivity;

/**
 * Writes ad results to the error log under the activity's tag. The scene lookup has no effect.
 */
public class AdLogger implements KuADListener
{
	public final YoActivity activity;
	
	public AdLogger(final YoActivity activity) {
        this.activity = activity;
    }
    
    public void logSuccess(final String str) {
        if (this.activity.currentScene != null) {
        	BaseScene baseScene = this.activity.currentScene;
        }
        Log.e(this.activity.tag, "ad success : " + str);
    }
    
    public void logFailure(final String str) {
        if (this.activity.currentScene != null) {
        	BaseScene baseScene = this.activity.currentScene;
        }
        Log.e(this.activity.tag, "ad fail : " + str);
    }
}
