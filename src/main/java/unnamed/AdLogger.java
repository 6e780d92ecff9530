package unnamed;

import android.util.Log;

import com.kuad.KuADListener;
import com.welmelor.lib.YoActivity;

/**
 * Writes ad results to the error log under the activity's tag.
 */
public class AdLogger implements KuADListener
{
	public final YoActivity activity;
	
	public AdLogger(final YoActivity activity) {
        this.activity = activity;
    }
    
    public void logSuccess(final String message) {
        Log.e(this.activity.tag, "ad success : " + message);
    }
    
    public void logFailure(final String message) {
        Log.e(this.activity.tag, "ad fail : " + message);
    }
}
