/*
 * Answers PlaybackTimer's one-time verdict: a timeout is only logged, while continuing starts
 * SVideoActivity playback with the stored context and VideoConfig.
 */
package unnamed;

import android.content.Context;

import com.hodo.SVideoActivity;

final class VideoContinueHandler implements PlaybackCallback {
    private final Context context;
    private final VideoConfig videoConfig;

    VideoContinueHandler(VideoTimerStarter starter, Context context, VideoConfig config) {
        this.context = context;
        this.videoConfig = config;
    }

    @Override
    public final void onTimeout() {
        AdLog.debug("SVideoActivity", "onTimeout");
    }

    @Override
    public final void onContinue() {
        AdLog.debug("SVideoActivity", "onContinue");
        SVideoActivity.startPlayback(context, videoConfig);
    }
}
