package unnamed;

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
      // 81 = BOTTOM | CENTER_HORIZONTAL, 49 = TOP | CENTER_HORIZONTAL
      if(KuadConfig.showAds) {
         attributes.gravity = 81;
      } else {
         attributes.gravity = 49;
      }

      this.display.getWindow().setLayout(BlockADDisplay.getLayoutWidth(this.display), BlockADDisplay.getLayoutHeight(this.display));
      // FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH
      this.display.getWindow().setFlags(32, 32);
      this.display.getWindow().setFlags(262144, 262144);
      BlockADDisplay.getAdLayout(this.display).start();
   }
}
