package unnamed;

import android.os.Message;

import com.hodo.SVideoActivity;

public final class SVideoUrlHandler implements VideoCallback {
    private SVideoActivity activity;

    public SVideoUrlHandler(SVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * videoUrl is set before message 0 is sent, so the handler sees the resolved address.
     */
    public final void onSuccess(String url) {
        AdLog.debug("SVideoActivity", "youtube Url=" + url);
        activity.videoUrl = url;
        Message message = new Message();
        message.what = 0;
        activity.handler.sendMessage(message);
    }

    @Override
    public final void onFailure() {
        // If the address can't be resolved, the activity closes.
        AdLog.debug("SVideoActivity", "onFailed=");
        activity.finish();
    }
}
