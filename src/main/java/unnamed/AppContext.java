/*
 * Lazily created singleton. getInstance is synchronized, so concurrent first calls still create
 * only one instance, and the private constructor blocks any others.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AppContext 
{
    private Activity activity = null;

    private AppContext()
    {

    }

    private static AppContext instance = null;
    public static synchronized AppContext getInstance()
    {
        if(instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public final Context getContext()
    {
        return null;
    }
}
