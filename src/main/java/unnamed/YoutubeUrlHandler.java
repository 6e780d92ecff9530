/*
 * Receives a resolved video URL and starts SVideoActivity playback with it and the stored
 * VideoConfig; a failure is only logged.
 */
package unnamed;

import android.content.Context;

import com.hodo.SVideoActivity;

public final class YoutubeUrlHandler implements VideoCallback {
    private final Context context;
    private final VideoConfig videoConfig;

    public YoutubeUrlHandler(Context context, VideoConfig config) {
        this.context = context;
        this.videoConfig = config;
    }

    @Override
    public final void onFailure() {
        AdLog.debug("SVideoActivity", "onFailed=");
    }

    @Override
    public final void onSuccess(String url) {
        AdLog.debug("SVideoActivity", "youtube Url=" + url);
        SVideoActivity.startPlaybackWithUrl(context, videoConfig, url);
    }
}
