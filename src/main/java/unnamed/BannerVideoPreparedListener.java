/*
 * Runs when the shared banner player finishes preparing and stores that player in BannerPlayer. It
 * shows the video in the banner only if the banner is still visible; otherwise the player is
 * released.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.hodo.HodoADView;

final class BannerVideoPreparedListener implements MediaPlayer.OnPreparedListener {
  private final HodoADView adView;

  BannerVideoPreparedListener(BannerVideoPreparer preparer, HodoADView adView) {
    this.adView = adView;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    AdLog.info("video", "setBannerVideoview onPrepared!");
    BannerPlayer.mediaPlayer = mp;
    if (adView.getVisibility() == View.VISIBLE) {
      adView.showVideo();
      // Both branches clear isPreparing so that the next preparer thread can start a new cycle.
      BannerPlayer.isPreparing = false;
    } else {
      AdLog.info("video", "banner is not VISIBLE dont show video!");
      BannerPlayer.mediaPlayer.release();
      BannerPlayer.isPreparing = false;
    }
  }
}
