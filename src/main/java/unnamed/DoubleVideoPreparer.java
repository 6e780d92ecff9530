/*
 * Thread that begins the double-banner video flow. Unless a preparation is already under way, it
 * marks one as started, resets the shared player and registers a listener that opens the splash
 * activity once the player is ready.
 */
package unnamed;

import android.content.Context;

import com.hodo.HodoADView;

final class DoubleVideoPreparer extends Thread {
  private final HodoADView adView;
  private final Context context;

  DoubleVideoPreparer(HodoADView adView, Context context) {
    this.adView = adView;
    this.context = context;
  }

  @Override
  public final void run() {
    AdLog.info("video", "isPrepare=" + BannerPlayer.isPreparing);

    if (!BannerPlayer.isPreparing) {
      BannerPlayer.isPreparing = true;
      BannerPlayer.resetPlayer();
      BannerPlayer.mediaPlayer.setOnPreparedListener(
          new DoubleVideoPreparedListener(this, adView, context));
    }
  }
}
