/*
 * Animation listener that acts only when an animation ends, passing the held banner to the static
 * KuBanner.b; start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.kuad.KuBanner;

public final class AnimationEndListener implements Animation.AnimationListener {
	private KuBanner banner;
	
	public AnimationEndListener(KuBanner banner) { this.banner = banner; }
	
	@Override
	public final void onAnimationEnd(Animation animation) { KuBanner.b(banner); }

	@Override
	public final void onAnimationRepeat(Animation animation) { }

	@Override
	public final void onAnimationStart(Animation animation) { }
}
