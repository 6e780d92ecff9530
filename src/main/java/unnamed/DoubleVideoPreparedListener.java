/*
 * Runs when the shared player is prepared and stores it in BannerPlayer. If the banner is still
 * visible, it launches the splash activity with the position and size saved in BannerPlayer and
 * the type "video". Otherwise it releases the player. Both branches clear isPreparing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.hodo.HodoADView;
import com.hodo.SplashaActivity;

final class DoubleVideoPreparedListener implements MediaPlayer.OnPreparedListener {
  private final HodoADView adView;
  private final Context context;

  DoubleVideoPreparedListener(DoubleVideoPreparer preparer, HodoADView adView, Context context) {
    this.adView = adView;
    this.context = context;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    BannerPlayer.mediaPlayer = mp;
    AdLog.debug("video", "setDoubleVideoView onPrepared!");
    if (adView.getVisibility() == View.VISIBLE) {
      AdLog.debug("video", "onPrepared");
      Intent intent = new Intent(context, SplashaActivity.class);
      // x and y are passed as the strings BannerPlayer holds, while width and height are ints, so
      // the receiving activity must read each extra with the matching getter.
      intent.putExtra("x", BannerPlayer.positionX);
      intent.putExtra("y", BannerPlayer.positionY);
      intent.putExtra("width", BannerPlayer.width);
      intent.putExtra("height", BannerPlayer.height);
      intent.putExtra("type", "video");
      context.startActivity(intent);
      BannerPlayer.isPreparing = false;
    } else {
      AdLog.debug("video", "banner is not VISIBLE dont show video");
      BannerPlayer.mediaPlayer.release();
      BannerPlayer.isPreparing = false;
    }
  }
}
