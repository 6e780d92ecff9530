/*
 * Runnable that calls b on its banner, then schedules a RefreshRunnable after delayMillis, which
 * calls a on the same banner.
 */
package unnamed;

import android.os.Handler;

import com.kuad.KuBanner;

public final class BannerRefreshTask implements Runnable {
	final KuBanner banner;
	private final int delayMillis;
	
	public BannerRefreshTask (KuBanner banner, int delayMillis) {
		this.banner = banner;
		this.delayMillis = delayMillis;
	}
	
	@Override
	public final void run () {
		banner.b();
		// The no-argument Handler binds to the calling thread's looper, so run must execute on a
		// looper thread.
		new Handler().postDelayed(new RefreshRunnable(this), delayMillis);
	}
}
