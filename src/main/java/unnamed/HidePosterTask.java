package unnamed;

import com.kuad.VideoFrame;

final class HidePosterTask implements Runnable
{
	private VideoFramePreparedListener outer;
	
	HidePosterTask(final VideoFramePreparedListener outer) {
        this.outer = outer;
    }
    
    @Override
    public final void run() {
        // Re-checks the frame state, since it may have changed during the delay; 8 is GONE.
        if (VideoFrame.d(this.outer.frame)) {
            this.outer.frame.c.setVisibility(8);
        }
    }
}
