/*
 * Handles messages for one ad view on its handler's thread. The init-done code runs the view's
 * init callback, gives both banners the view's post data, and then starts loading the first banner
 * only. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hodo.HodoADView;

public final class AdInitHandler extends Handler {
    private HodoADView adView;

    public AdInitHandler(HodoADView adView) {
        this.adView = adView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1423:
                AdLog.debug("init", "onInitDone");
                HodoADView.onInitDone(this.adView);
                HodoADView.getBanner1(this.adView).setPostData(this.adView.postData);
                HodoADView.getBanner2(this.adView).setPostData(this.adView.postData);
                HodoADView.getBanner1(this.adView).load();
                break;
            default:
                break;
        }
    }
}
