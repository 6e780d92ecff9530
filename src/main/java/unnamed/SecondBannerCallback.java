package unnamed;

import com.hodo.HodoADView;

/**
 * Switches the banner view between its loaded banner and an error page.
 */
public final class SecondBannerCallback implements ErrorCallback {
    private HodoADView bannerView;

    public SecondBannerCallback(HodoADView view) {
        this.bannerView = view;
    }

    public final void onFinished() {
        AdLog.debug("banner", "banner2 onFinish");
        // 0 is VISIBLE and 8 is GONE. The banner replaces the placeholder before it starts
        // loading.
        HodoADView.getBannerView(this.bannerView).setVisibility(0);
        HodoADView.getPlaceholderView(this.bannerView).setVisibility(8);
        HodoADView.getBannerView(this.bannerView).startLoading();
        HodoADView.setPlayState(this.bannerView, 2);
        this.bannerView.errorPageShown = false;
    }

    public final void showErrorPage(String html) {
        this.bannerView.loadErrorPage(html);
        this.bannerView.showErrorView();
        // The flag records that the error view is currently showing. onFinished clears it.
        this.bannerView.errorPageShown = true;
    }
}
