package unnamed;

import android.view.View;

import com.kuad.VideoFrame;

final class HidePosterTask implements Runnable
{
	private VideoFramePreparedListener outer;
	
	HidePosterTask(final VideoFramePreparedListener outer) {
        this.outer = outer;
    }
    
    @Override
    public final void run() {
        // Re-checks the frame state, since it may have changed during the delay.
        if (VideoFrame.d(this.outer.frame)) {
            this.outer.frame.c.setVisibility(View.GONE);
        }
    }
}
