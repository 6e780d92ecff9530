package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.kuad.VideoFrame;

/**
 * Shows the video view once the animation ends; the repeat and start callbacks do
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
        this.frame.a.setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
