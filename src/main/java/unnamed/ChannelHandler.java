/*
 * Handler that, on message 9587, adds one ChannlView per loaded channel to the MmcView. Each view
 * is sized 320 by 48 density-independent pixels and loads its channel's banner URL. For every view
 * added, a false entry is appended to the view's click-state list, in the same order as the views.
 * Messages with any other code are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mmc.ChannlView;
import com.mmc.MmcView;

public final class ChannelHandler extends Handler {
   private MmcView mmcView;

   public ChannelHandler(MmcView mmcView) {
      this.mmcView = mmcView;
   }

   @Override
   public final void handleMessage(Message message) {
      DisplayMetrics metrics = MmcView.getActivity(this.mmcView).getResources().getDisplayMetrics();
      // Sizes scale with screen density; at density 2.0 this gives 640 by 96 pixels.
      int width = (int)(320.0F * metrics.density);
      int height = (int)(metrics.density * 48.0F);
      switch(message.what) {
      // sent once the channel list has been loaded
      case 9587:
         for(int index = 0; index < MmcView.getChannels(this.mmcView).size(); index++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            ChannlView channelView = new ChannlView(MmcView.getActivity(this.mmcView));
            String bannerUrl = ((ChannelInfo)MmcView.getChannels(this.mmcView).elementAt(index)).bannerUrl;
            channelView.loadUrl(bannerUrl);
            MmcView.getClickStates(this.mmcView).add(Boolean.valueOf(false));
            this.mmcView.addView(channelView, params);
         }
         break;
      default:
         break;
      }
   }
}
