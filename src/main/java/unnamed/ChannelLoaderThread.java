/*
 * Background thread that fetches the channel list from the configured URL and stores it on the
 * MmcView. If the list is non-null, it posts message 9587 to the view's handler so the channel
 * views are built there.
 */
package unnamed;

import android.os.Message;

import com.mmc.MmcView;

public final class ChannelLoaderThread extends Thread {
   private MmcView mmcView;

   public ChannelLoaderThread(MmcView mmcView) {
      this.mmcView = mmcView;
   }

   @Override
   public final void run() {
      ChannelFetcher fetcher = new ChannelFetcher(KuadConfig.getChannelConfigUrl());
      MmcView.setChannels(this.mmcView, fetcher.channels);

      if(MmcView.getChannels(this.mmcView) != null) {
         Message message = new Message();
         message.what = 9587;
         this.mmcView.handler.sendMessage(message);
      }
   }
}
