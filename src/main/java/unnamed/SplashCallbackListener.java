/*
 * Error callback for the splash activity. A finished event is ignored, and any error-page request
 * simply closes the activity.
 */
package unnamed;

import com.hodo.SplashaActivity;

public final class SplashCallbackListener implements ErrorCallback {
  private SplashaActivity activity;

  public SplashCallbackListener(SplashaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFinished() {
  }

  @Override
  public final void showErrorPage(String msg) {
    this.activity.finish();
  }
}
