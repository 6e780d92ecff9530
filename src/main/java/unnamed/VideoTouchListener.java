/*
 * Touch handler that, on a press, attaches frame.e as the media controller of frame.a and shows
 * it, then calls VideoFrame.a(frame, true). While VideoFrame.a(frame) returns true, later presses
 * are consumed without doing this again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.kuad.VideoFrame;

public final class VideoTouchListener implements View.OnTouchListener
{
	private VideoFrame frame;
	
	public VideoTouchListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    /**
     * Only ACTION_DOWN is consumed. Other actions return false so they pass on to other
     * handlers.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            if (!VideoFrame.a(this.frame)) {
                this.frame.a.setMediaController(this.frame.e);
                this.frame.e.show();
                VideoFrame.a(this.frame, true);
            }
        }
        return handled;
    }
}
