package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kuad.BannerView;

public final class BannerWebViewClient extends WebViewClient {

	private BannerView bannerView;


	public BannerWebViewClient(final BannerView bannerView1) {
		super();
		this.bannerView = bannerView1;
	}


	@Override
	public final void onPageFinished(final WebView webView, final String string) {
		if (bannerView.hasError) {
			bannerView.setVisibility(8);
			BannerView.hideBanner(bannerView);

		} else if (string.indexOf("|ENABLE|") >= 0 || string.indexOf("|EXPEADO|") >= 0) {
			bannerView.setVisibility(0);
			BannerView.showBanner(bannerView);
			BannerView.logEvent(bannerView, "get banner");
		}
	}

	@Override
	public final void onPageStarted(final WebView webWiew, final String string, final Bitmap bitmap) {
		final String string2 = ("onPageStarted url=" + string);
		if (KuadConfig.pendingCommands != null) {
			KuadConfig.pendingCommands.removeAllElements();
		}
		if (bannerView.pendingRequest) {
			shouldOverrideUrlLoading(webWiew, string);
			bannerView.pendingRequest = false;
		}
		if (!bannerView.isAlive) {
			BannerView.hideBanner(bannerView);
			bannerView.destroy();
		}
	}

	@Override
	public final void onReceivedError(final WebView webView, final int n, final String string, final String string2) {
		final String string3 = ("onReceivedError description=" + string);
		bannerView.hasError = true;
		BannerView.showError(bannerView, string);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String urlString) {
		boolean handled = false;
		super.shouldOverrideUrlLoading(view, urlString);
		final String string2 = ("shouldOverrideUrlLoading url=" + urlString);
		bannerView.currentUrl = new StringBuffer(urlString);
		
		if (urlString.indexOf("cmd://|REG") >= 0 || urlString.indexOf("cmd//|REG") >= 0) {
			bannerView.stopLoading();
			bannerView.setVisibility(8);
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

			String string3 = ("comVec=" + KuadConfig.pendingCommands);
			if (KuadConfig.pendingCommands != null) {
				for (int i = 0; i < KuadConfig.pendingCommands.size(); ++i) {
					string3 = ("do comVec=" + (String) KuadConfig.pendingCommands.elementAt(i));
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
					String string3 = "do comVec=" + (String)KuadConfig.pendingCommands.elementAt(i);
					if (BannerView.getCommandHandler(bannerView).runCommand((String)KuadConfig.pendingCommands.elementAt(i))) {
						KuadConfig.pendingCommands.remove(i);
						return true;
					}
				}
			}

		} else if (bannerView.currentUrl.indexOf("cmd://") >= 0) {
			final String s = bannerView.currentUrl.substring(bannerView.currentUrl.indexOf("cmd://"), bannerView.currentUrl.length());
			final String string4 = ("cmdStr=" + s);
			if (BannerView.getCommandHandler(bannerView).runCommand(s)) {
				handled = true;
			}

		} else if (bannerView.currentUrl.indexOf("cmd//") >= 0) {
			final String s = bannerView.currentUrl.substring(bannerView.currentUrl.indexOf("cmd//"), bannerView.currentUrl.length());
			final String string5 = ("cmdStr=" + s);
			if (BannerView.getCommandHandler(bannerView).runCommand(s)) {
				handled = true;
			}
		}
		return handled;
	}
}
