/*
 * Main-thread handler for BannerView messages: 9527 reloads the banner URL, 9528 disables and
 * hides the banner, and 9529 makes it visible and shows it. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.kuad.BannerView;

public final class BannerHandler extends Handler {

	private BannerView bannerView;


	public BannerHandler(final BannerView bannerView) {
		super();
		this.bannerView = bannerView;
	}


	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			default:
				break;

			case 9527:
				try {
					this.bannerView.hasError = false;
					// Marks the next page start so BannerWebViewClient runs that URL through its
					// command checks.
					this.bannerView.pendingRequest = true;

					if (BannerView.getBannerUrl(bannerView) != null) {
						if (BannerView.getBannerUrl(bannerView).length() > 1) {
							if (BannerView.getBannerUrl(bannerView).startsWith("http://") || BannerView.getBannerUrl(bannerView).startsWith("cmd")) {
								bannerView.loadUrl(BannerView.getBannerUrl(bannerView));
							}
						}
					}

				} catch (Exception exception) {
				}

				break;

			case 9528:
				bannerView.loadUrl("http://cmd://|DISABLE");
				BannerView.hideBanner(bannerView);
				break;

			case 9529:
				bannerView.setVisibility(View.VISIBLE);
				BannerView.showBanner(bannerView);
				break;
		}

		super.handleMessage(message);
	}
}
