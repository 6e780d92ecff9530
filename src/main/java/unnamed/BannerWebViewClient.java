package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kuad.BannerView;

public final class BannerWebViewClient extends WebViewClient {

	private BannerView bannerView;


	public BannerWebViewClient(final BannerView bannerView) {
		super();
		this.bannerView = bannerView;
	}


	@Override
	public final void onPageFinished(final WebView webView, final String url) {
		// An error flag set by onReceivedError takes priority: the banner is hidden even if the
		// URL carries an ENABLE or EXPEADO marker.
		if (bannerView.hasError) {
			bannerView.setVisibility(View.GONE);
			BannerView.hideBanner(bannerView);

		} else if (url.indexOf("|ENABLE|") >= 0 || url.indexOf("|EXPEADO|") >= 0) {
			bannerView.setVisibility(View.VISIBLE);
			BannerView.showBanner(bannerView);
			BannerView.logEvent(bannerView, "get banner");
		}
	}

	@Override
	public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
		if (KuadConfig.pendingCommands != null) {
			KuadConfig.pendingCommands.removeAllElements();
		}
		// The flag set by BannerHandler makes the started URL go through the command checks once;
		// clearing it afterwards stops later pages from doing the same.
		if (bannerView.pendingRequest) {
			shouldOverrideUrlLoading(webView, url);
			bannerView.pendingRequest = false;
		}
		// A view no longer marked alive is hidden and destroyed as soon as any page starts.
		if (!bannerView.isAlive) {
			BannerView.hideBanner(bannerView);
			bannerView.destroy();
		}
	}

	@Override
	public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
		bannerView.hasError = true;
		BannerView.showError(bannerView, description);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String urlString) {
		boolean handled = false;
		super.shouldOverrideUrlLoading(view, urlString);
		// Keeps the URL so the COMB and generic branches can slice from the cmd marker onward.
		bannerView.currentUrl = new StringBuffer(urlString);
		
		// REG stops loading, hides the banner, registers the device and resets the banner, and the
		// URL counts as handled.
		if (urlString.indexOf("cmd://|REG") >= 0 || urlString.indexOf("cmd//|REG") >= 0) {
			bannerView.stopLoading();
			bannerView.setVisibility(View.GONE);
			BannerView.hideBanner(bannerView);
			BannerView.registerDevice(bannerView);
			BannerView.resetBanner(bannerView);
			handled = true;

		} else if (urlString.indexOf("cmd://|DISABLE") >= 0 || urlString.indexOf("cmd//|DISABLE") >= 0) {
			bannerView.stopLoading();
			handled = true;

		} else if (urlString.indexOf("cmd://|COMB") >= 0) {
			// combined commands are separated by '^'; the first handled one is removed
			KuadConfig.pendingCommands = StringUtil.split(bannerView.currentUrl.substring(bannerView.currentUrl.indexOf("cmd://"), bannerView.currentUrl.length()), "^");
			// Runs the commands in order until one succeeds. That entry is removed and true is
			// returned at once, leaving the rest pending; if none succeeds, the method returns
			// false.
			if (KuadConfig.pendingCommands != null) {
				for (int i = 0; i < KuadConfig.pendingCommands.size(); ++i) {
					if (BannerView.getCommandHandler(bannerView).runCommand((String) KuadConfig.pendingCommands.elementAt(i))) {
						KuadConfig.pendingCommands.remove(i);
						return true;
					}
				}
			}

		} else if (urlString.indexOf("cmd//|COMB") >= 0) {
			KuadConfig.pendingCommands = StringUtil.split(bannerView.currentUrl.substring(bannerView.currentUrl.indexOf("cmd//"), bannerView.currentUrl.length()), "^");
			if (KuadConfig.pendingCommands != null) {
				for (int i = 0; i < KuadConfig.pendingCommands.size(); ++i) {
					if (BannerView.getCommandHandler(bannerView).runCommand((String)KuadConfig.pendingCommands.elementAt(i))) {
						KuadConfig.pendingCommands.remove(i);
						return true;
					}
				}
			}

		} else if (bannerView.currentUrl.indexOf("cmd://") >= 0) {
			final String command = bannerView.currentUrl.substring(bannerView.currentUrl.indexOf("cmd://"), bannerView.currentUrl.length());
			if (BannerView.getCommandHandler(bannerView).runCommand(command)) {
				handled = true;
			}

		} else if (bannerView.currentUrl.indexOf("cmd//") >= 0) {
			final String command = bannerView.currentUrl.substring(bannerView.currentUrl.indexOf("cmd//"), bannerView.currentUrl.length());
			if (BannerView.getCommandHandler(bannerView).runCommand(command)) {
				handled = true;
			}
		}
		return handled;
	}
}
