/*
 * Prepared callback for a VideoFrame. It passes the player to VideoFrame.a, sets the object from
 * VideoFrame.b to VideoFrame.c volume on both channels, and attaches an info listener and a
 * start-on-prepare listener. It then makes frame.d clickable and shows frame.a. Half a second
 * later, HidePosterTask checks the frame again and may hide frame.c.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.kuad.VideoFrame;

public final class VideoFramePreparedListener implements MediaPlayer.OnPreparedListener
{
	VideoFrame frame;
	
	public VideoFramePreparedListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    /**
     * Sets the volume and listeners, then makes the video view visible.
     */
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        VideoFrame.a(this.frame, mediaPlayer);
        VideoFrame.b(this.frame).setVolume(VideoFrame.c(this.frame), VideoFrame.c(this.frame));
        VideoFrame.b(this.frame).setOnInfoListener(new VideoInfoListener(this));
        VideoFrame.b(this.frame).setOnPreparedListener(new PlayOnPrepareListener(this));
        this.frame.d.setClickable(true);
        this.frame.a.setVisibility(View.VISIBLE);
        // new Handler() binds to the current thread's looper, so the delayed task runs on the
        // thread that delivered this callback.
        new Handler().postDelayed(new HidePosterTask(this), 500L);
    }
}
