package unnamed;

import android.os.Message;

import com.hodo.ADActivity;

public final class YoutubeRetryHandler implements VideoCallback {
    private ADActivity activity;

    public YoutubeRetryHandler(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String url) {
        AdLog.debug("ADActivity", "youtube Url=" + url);
        activity.youtubeUrl = url;
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    @Override
    public final void onFailure() {
        // If the address can't be resolved, the activity closes.
        AdLog.debug("ADActivity", "onFailed=");
        activity.finish();
    }

}
