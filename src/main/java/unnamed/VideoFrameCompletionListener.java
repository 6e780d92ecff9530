/*
 * Completion callback that calls frame.a() each time the player reports the end of playback. This
 * is the same method the replay click handler calls.
 */
package unnamed;

import android.media.MediaPlayer;

import com.kuad.VideoFrame;

public final class VideoFrameCompletionListener implements MediaPlayer.OnCompletionListener
{
	private VideoFrame frame;
	
	public VideoFrameCompletionListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        this.frame.a();
    }
}
