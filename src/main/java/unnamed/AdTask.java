/*
 * Background task whose result is AppDriverUtil.checkServerAllowed(); the caller given to the
 * public constructor is not kept.
 */
package unnamed;

import android.os.AsyncTask;

public final class AdTask extends AsyncTask
{
  private AdTask()
  {
  }

  public AdTask(net.adways.appdriver.sdk.asia.compress.a caller)
  {
    this();
  }

  protected final Object doInBackground(Object[] params)
  {
    return AppDriverUtil.checkServerAllowed();
  }
}
