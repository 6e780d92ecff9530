/*
 * Starts the shared banner MediaPlayer once the banner's video surface exists, hides the
 * HodoADView's placeholder and banner views, and notifies the view that video started. Size
 * changes and destruction are only logged.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;

import com.hodo.HodoADView;

public final class BannerSurfaceCallback implements SurfaceHolder.Callback {
    private HodoADView bannerView;

    public BannerSurfaceCallback(HodoADView view) {
        this.bannerView = view;
    }

    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        AdLog.debug("banner", "surfaceChanged");
    }

    public final void surfaceCreated(SurfaceHolder holder) {
        AdLog.debug("banner", "surfaceCreated");
        // setDisplay needs the created surface and must come before start, or the player has no
        // surface to draw on.
        BannerPlayer.mediaPlayer.setDisplay(holder);
        BannerPlayer.mediaPlayer.start();   
        HodoADView.getPlaceholderView(this.bannerView).setVisibility(View.GONE);
        HodoADView.getBannerView(this.bannerView).setVisibility(View.GONE);
        HodoADView.onVideoStarted(this.bannerView);
    }

    public final void surfaceDestroyed(SurfaceHolder holder) {
        AdLog.debug("banner", "surfaceDestroyed");
    }
}
