package unnamed;

import android.view.View;

import com.kuad.KuBanner;

public final class BannerClickListener2 implements View.OnClickListener {
	private KuBanner banner;
	
	public BannerClickListener2(KuBanner banner) { this.banner = banner; }
	
	@Override
	public final void onClick(View arg0) { banner.c(); }
}
