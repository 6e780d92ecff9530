/*
 * Animation listener that acts only when an animation starts, passing the held banner to the
 * static KuBanner.a; end and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.kuad.KuBanner;

public final class AnimationStartListener implements Animation.AnimationListener {
	private KuBanner banner;
	
	public AnimationStartListener(KuBanner banner) { this.banner = banner; }
	
	@Override
	public final void onAnimationEnd(Animation animation) { }

	@Override
	public final void onAnimationRepeat(Animation animation) { }

	@Override
	public final void onAnimationStart(Animation animation) { KuBanner.a(banner); } 
}
