package unnamed;

import android.view.View;

import com.hodo.HodoADView;

public final class VideoBannerClickListener implements View.OnClickListener {

    private HodoADView view;

    public VideoBannerClickListener(HodoADView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // Starts empty, so a video type other than 1 or 2 skips the ad record but still opens the
        // landing page.
        String adId = "";
        if (HodoADView.getVideoType(view) == 1) {
            adId = HodoADView.getFirstVideoAd(view).adId;
        } else if (HodoADView.getVideoType(view) == 2) {
            adId = HodoADView.getSecondVideoAd(view).adId;
        }

        AdLog.debug("click", "click video banner adid=" + adId);

        if (adId.length() > 0) {
            AdConfig.saveAdRecord(HodoADView.getAdContext(view), 1, adId);
        }

        AdLog.debug("click", "banner surfaceView onClick:" + BannerPlayer.landingPage);

        // The landing page comes from BannerPlayer's static field, not from the clicked ad.
        WebCommandHandler commandHandler = new WebCommandHandler(HodoADView.getAdContext(view));
        commandHandler.bannerView = view;
        commandHandler.handleCommand("openVideoAdView|" + BannerPlayer.landingPage);
    }

}
