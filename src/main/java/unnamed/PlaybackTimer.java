/*
 * Samples video playback once a second on its own thread, from either a MediaPlayer or a
 * VideoView, to build a play log and to decide once whether playback started in time. startTimer
 * launches run, which counts ticks in playSeconds, tracks the furthest position in maxSecond and
 * appends each position to playState. When the tick count reaches AdConfig.timeoutSeconds, run
 * calls the listener's onTimeout or onContinue. stop, finishPlayback, a timeout or an error end
 * the loop through running. Set the listener, play type and URL before startTimer.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.VideoView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class PlaybackTimer implements Runnable {
    private Context context;
    private PlaybackCallback listener;
    private MediaPlayer mediaPlayer;
    /**
     * The highest whole-second position seen so far; startTimer does not reset it.
     */
    public int maxSecond;
    /**
     * volatile because stop and finishPlayback may set it from other threads while run polls it.
     */
    private volatile boolean running;
    private String playType;
    private String videoUrl;
    private String playState;
    private VideoView videoView;
    private boolean paused;
    private int playSeconds;
    /**
     * When true, run skips the timeout check, so neither callback fires.
     */
    private boolean actionContinued;

    public PlaybackTimer(Context context, MediaPlayer player) {
        super();
        this.running = true;
        this.playState = "";
        this.videoUrl = "";
        this.playSeconds = 0;
        this.maxSecond = 0;
        this.paused = false;
        this.playType = "";
        this.actionContinued = false;
        this.mediaPlayer = player;
        this.context = context;
    }

    public PlaybackTimer(Context context, VideoView videoView) {
        super();
        this.running = true;
        this.playState = "";
        this.videoUrl = "";
        this.playSeconds = 0;
        this.maxSecond = 0;
        this.paused = false;
        this.playType = "";
        this.actionContinued = false;
        this.videoView = videoView;
        this.context = context;
    }

    public final void resume() {
        AdLog.debug("pingtest", "resume");
        this.paused = false;
    }

    public final void setListener(PlaybackCallback callback) {
        this.listener = callback;
    }

    public final void setPlayType(String type) {
        this.playType = type;
    }

    public final void setActionContinued(boolean continued) {
        this.actionContinued = continued;
    }

    public final void finishPlayback() {
        AdLog.debug("pingtest", "doFinish");
        // Ends the loop and sends the log on a PlaybackFinishThread, whereas stop ends the loop
        // without sending anything.
        this.running = false;
        new PlaybackFinishThread(this).start();
    }

    public final void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    /**
     * Posts playSeconds, the URL-encoded video URL, the position trail, network state, play type
     * and device model to AdConfig.videoLogUrl. It does nothing unless uploadVideoLog is set, for
     * example by ActionXmlParser.
     */
    void sendPlayLog() {
        AdLog.debug("pingtest", "timmer finish");
        if (AdConfig.uploadVideoLog) {
            try {
                PostRequest request = new PostRequest(AdConfig.videoLogUrl, null);
                request.addParam("play_time", "" + this.playSeconds);
                request.addParam("vide_url", URLEncoder.encode(this.videoUrl, "UTF-8"));
                request.addParam("play_state", this.playState);
                request.addParam("networkstate", AdLog.getNetworkState(this.context));
                request.addParam("sdkversion", "1.3.6");
                request.addParam("os", "android");
                request.addParam("playType", this.playType);
                request.addParam("mobileType", Build.MODEL);
                AdLog.debug("pingtest", "play_time=" + this.playSeconds);
                AdLog.debug("pingtest", "video_log VideoTimmer requestStr:" + request.executePost());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                AdLog.error("pingtest", "finish :" + e);
            }
        }
    }

    public final void stop() {
        this.running = false;
        AdLog.info("pingtest", "stop");
    }

    public final void startTimer() {
        // Resets the tick count and position trail for a new session. running is set before start
        // so the new thread enters its loop even after an earlier stop.
        this.playSeconds = 0;
        this.playState = "";
        Thread thread = new Thread(this);
        this.running = true;
        thread.start();
    }

    @Override
    public void run() {
        int videoSec;
        while (this.running) {
            try {
                // Because the loop sleeps first, the first sample comes one second in. An
                // interrupt lands in the generic catch and ends the timer with a log.
                Thread.sleep(1000);
                if (this.mediaPlayer != null) {
                    videoSec = this.mediaPlayer.getCurrentPosition() / 1000;
                } else if (this.videoView != null) {
                    videoSec = this.videoView.getCurrentPosition() / 1000;
                } else {
                    // With neither a player nor a view, this tick still records position 0, and
                    // then the loop exits.
                    this.running = false;
                    videoSec = 0;
                }
                if (videoSec > this.maxSecond) {
                    this.maxSecond = videoSec;
                }
                this.playSeconds++;
                AdLog.verbose("pingtest", "sec:" + this.playSeconds);
                AdLog.debug("pingtest", "vsec:" + videoSec);
                // Positions 0, 1 and 2 over three ticks give a playState of 0|1|2|.
                this.playState = this.playState + videoSec + "|";
                if (!this.actionContinued) {
                    // Checked on exactly one tick. With timeoutSeconds 10 and minPlaySeconds 3, a
                    // position of 2 at tick 10 counts as a timeout.
                    if (this.playSeconds == AdConfig.timeoutSeconds) {
                        if (videoSec < AdConfig.minPlaySeconds) {
                            if (this.listener != null) {
                                this.listener.onTimeout();
                            }
                            // A timeout sends the log directly on this timer thread rather than
                            // through finishPlayback, and return skips the rest of the tick.
                            this.running = false;
                            this.sendPlayLog();
                            return;
                        }
                        if (this.listener != null) {
                            this.listener.onContinue();
                        }
                    }
                } else {
                    AdLog.debug("pingtest", "is action continue!");
                }
                AdLog.debug("pingtest", "is action 1");
                AdLog.debug("pingtest", "isPause=" + false);
                AdLog.debug("pingtest", "conti=" + this.running);
                AdLog.debug("pingtest", "sec=" + this.playSeconds);
                // The cap counts ticks, not video position: the 181st tick calls finishPlayback,
                // which ends the loop.
                if (this.playSeconds > 180) {
                    this.finishPlayback();
                }
            } catch (IllegalStateException e) {
                // A player in an invalid state, such as after release, ends the timer the same way
                // as the cap.
                AdLog.error("pingtest", "IllegalStateException run:" + e);
                this.finishPlayback();
            } catch (Exception e) {
                running = false;
                AdLog.error("pingtest", "Exception run:" + e);
                finishPlayback();
            }
        }
    }
}
