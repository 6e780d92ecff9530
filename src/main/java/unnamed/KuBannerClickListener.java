/*
 * View click listener that forwards each click to c on the banner given at construction.
 */
package unnamed;

import android.view.View;

import com.kuad.KuBanner;

public final class KuBannerClickListener implements View.OnClickListener {
	private KuBanner banner;
	
	public KuBannerClickListener(KuBanner banner) { this.banner = banner; }
	
	@Override
	public final void onClick(View view) { banner.c(); }
}
