/*
 * Click handler that calls frame.a() on every click, whichever view reports it.
 */
package unnamed;

import android.view.View;

import com.kuad.VideoFrame;

public final class ReplayClickListener implements View.OnClickListener
{
	private VideoFrame frame;
	
	public ReplayClickListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void onClick(final View view) {
        this.frame.a();
    }
}
