/*
 * Animation callback that calls finish() on frame.b when an animation ends, but only if frame.a is
 * not null. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.kuad.VideoFrame;

public final class FinishOnAnimationListener implements Animation.AnimationListener
{
	private VideoFrame frame;
	
	public FinishOnAnimationListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        if (this.frame.a != null) {
            this.frame.b.finish();
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
