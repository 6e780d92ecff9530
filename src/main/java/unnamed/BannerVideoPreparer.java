/*
 * Background thread that starts one banner video cycle. It claims the shared isPreparing flag,
 * resets the player and registers a listener that acts once the player is prepared.
 */
package unnamed;

import com.hodo.HodoADView;

final class BannerVideoPreparer extends Thread {
  private final HodoADView adView;

  BannerVideoPreparer(HodoADView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    if (!BannerPlayer.isPreparing) {
      BannerPlayer.isPreparing = true;
      BannerPlayer.resetPlayer();
      BannerPlayer.mediaPlayer.setOnPreparedListener(
          new BannerVideoPreparedListener(this, adView));
    }
  }
}
