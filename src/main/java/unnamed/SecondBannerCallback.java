/*
 * ErrorCallback for a HodoADView's banner. onFinished starts the banner loading and sets play
 * state 2. showErrorPage loads and shows an error view instead.
 */
package unnamed;

import android.view.View;

import com.hodo.HodoADView;

public final class SecondBannerCallback implements ErrorCallback {
    private HodoADView bannerView;

    public SecondBannerCallback(HodoADView view) {
        this.bannerView = view;
    }

    public final void onFinished() {
        AdLog.debug("banner", "banner2 onFinish");
        // The banner replaces the placeholder before it starts loading.
        HodoADView.getBannerView(this.bannerView).setVisibility(View.VISIBLE);
        HodoADView.getPlaceholderView(this.bannerView).setVisibility(View.GONE);
        HodoADView.getBannerView(this.bannerView).startLoading();
        HodoADView.setPlayState(this.bannerView, 2);
        // Cleared here and set in showErrorPage, so the flag reflects the most recent outcome.
        this.bannerView.errorPageShown = false;
    }

    public final void showErrorPage(String errorMsg) {
        this.bannerView.loadErrorPage(errorMsg);
        this.bannerView.showErrorView();
        this.bannerView.errorPageShown = true;
    }
}
