package unnamed;

import android.view.animation.Animation;

import com.kuad.VideoFrame;

/**
 * Shows the video view (0 is VISIBLE) once the animation ends; the repeat and start callbacks do
 * nothing.
 */
public final class ShowOnAnimationEndListener implements Animation.AnimationListener
{
	private VideoFrame frame;
	
	public ShowOnAnimationEndListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.frame.a.setVisibility(0);
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
