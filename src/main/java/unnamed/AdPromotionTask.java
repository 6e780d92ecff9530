/*
 * Background task that runs AppDriverUtil.checkServerAllowed() off the main thread and returns its
 * result; the activity passed in is not stored.
 */
package unnamed;

import android.os.AsyncTask;

import net.adways.appdriver.sdk.asia.AppDriverPromotionActivity;

public final class AdPromotionTask extends AsyncTask
{
  private AdPromotionTask()
  {
  }

  public AdPromotionTask(AppDriverPromotionActivity activity)
  {
    this();
  }

  protected final Object doInBackground(Object[] params)
  {
    return AppDriverUtil.checkServerAllowed();
  }
}
