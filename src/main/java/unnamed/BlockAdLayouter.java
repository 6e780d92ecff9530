/*
 * A Runnable that sets up a BlockADDisplay window: it installs the ad layout as the content view,
 * picks the gravity from KuadConfig.showAds, sizes the window, lets touches outside it pass
 * through and be reported, and then starts the layout. Because it changes views and window
 * attributes, it belongs on the Android UI thread.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;

import com.kuad.BlockADDisplay;

public final class BlockAdLayouter implements Runnable {
   private BlockADDisplay display;

   public BlockAdLayouter(BlockADDisplay display) {
      this.display = display;
   }

   @Override
   public final void run() {
      this.display.setContentView(BlockADDisplay.getAdLayout(this.display));
      WindowManager.LayoutParams attributes = this.display.getWindow().getAttributes();
      // When showAds is true the window anchors at bottom centre; when false, at top centre.
      if(KuadConfig.showAds) {
         attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      } else {
         attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      }

      this.display.getWindow().setLayout(BlockADDisplay.getLayoutWidth(this.display), BlockADDisplay.getLayoutHeight(this.display));
      this.display.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      this.display.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
      BlockADDisplay.getAdLayout(this.display).start();
   }
}
