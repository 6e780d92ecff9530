/*
 * Reacts to the first banner's load result. On finish it shows banner 1, hides banner 2, records 1
 * as the current banner, runs any refresh requested in the meantime, and clears the failed flag.
 * On error it shows the error page, hides the banners and sets the failed flag.
 */
package unnamed;

import android.view.View;

import com.hodo.HodoADView;

public final class FirstBannerCallback implements ErrorCallback {
    private HodoADView adView;

    public FirstBannerCallback(HodoADView adView) {
        this.adView = adView;
    }

    @Override
    public final void onFinished() {
        AdLog.debug("banner", "banner1 onFinish");
        // Only banner 1 shows.
        HodoADView.getBanner1(this.adView).setVisibility(View.VISIBLE);
        HodoADView.getBanner2(this.adView).setVisibility(View.GONE);
        HodoADView.getBanner1(this.adView).show();
        HodoADView.setCurrentBanner(this.adView, 1);
        if (HodoADView.isRefreshPending(this.adView)) {
            // Cleared before refresh is called, so this pending request is used up exactly once.
            HodoADView.clearRefreshPending(this.adView);
            this.adView.refresh();
        }
        this.adView.failed = false;
    }

    @Override
    public final void showErrorPage(String errorMsg) {
        this.adView.showErrorPage(errorMsg);
        this.adView.hideBanners();
        this.adView.failed = true;
    }
}
