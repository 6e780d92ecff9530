/*
 * Runs on the looper of the thread that created it and applies show/hide requests to the ad
 * activity's content. Code 0 shows the content and code 1 hides it. Any other code changes nothing
 * before the message is passed to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hodo.ADActivity;

public final class AdMessageHandler extends Handler {
  private ADActivity activity;

  public AdMessageHandler(ADActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        ADActivity.showContent(this.activity, this.activity.content);
        break;
      case 1:
        ADActivity.hideContent(this.activity, this.activity.content);
        break;
    }
    super.handleMessage(msg);
  }
}
