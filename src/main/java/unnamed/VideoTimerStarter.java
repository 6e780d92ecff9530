package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.hodo.SVideoActivity;

public final class VideoTimerStarter implements MediaPlayer.OnPreparedListener {
    private final String path;
    private final VideoConfig videoConfig;
    private final Context context;

    public VideoTimerStarter(Context context, String path, VideoConfig videoConfig) {
        this.context = context;
        this.path = path;
        this.videoConfig = videoConfig;
    }

    /**
     * Starts playback muted and attaches a new shared timer. The timer reads
     * SVideoActivity.mediaPlayer, not the player passed in, so that field must already hold this
     * player.
     */
    public final void onPrepared(MediaPlayer player) {
        player.setVolume(0, 0);
        player.start();


        SVideoActivity.playbackTimer = new PlaybackTimer(context, SVideoActivity.mediaPlayer);
        AdLog.debug("SVideoActivity", "start videoTimmer");
        AdLog.debug("SVideoActivity", "sdata.path=" + path);

        SVideoActivity.playbackTimer.setPlayType("double video");
        SVideoActivity.playbackTimer.setVideoUrl(path);
        SVideoActivity.playbackTimer.setListener(
                new VideoContinueHandler(this, context, videoConfig));
        SVideoActivity.playbackTimer.startTimer();

    }
}
