/*
 * Delayed landing-page opener. It clears the click flag for the channel at index (1-based) and
 * sleeps delaySec seconds. It then runs a SHOW_KUAD command with the URL only if the flag is still
 * false, so setting the flag during the wait cancels the command.
 */
package unnamed;

import com.mmc.MmcView;

public final class LandingPageThread extends Thread {
   private final int delaySec;
   private MmcView mmcView;
   private final int index;
   private final String url;

   public LandingPageThread(MmcView mmcView, int index, int delaySec, String url) {
      this.mmcView = mmcView;
      this.index = index;
      this.delaySec = delaySec;
      this.url = url;
   }

   @Override
   public final void run() {
      try {
         MmcView.getClickStates(this.mmcView).setElementAt(Boolean.valueOf(false), this.index - 1);
         // For example, a delaySec of 5 sleeps 5000 ms; an interrupt lands in the catch and skips
         // the command.
         Thread.sleep(1000 * this.delaySec);
         if(!((Boolean)MmcView.getClickStates(this.mmcView).elementAt(this.index - 1)).booleanValue()) {
            MmcView.getCommandHandler(this.mmcView).runCommand("cmd://|SHOW_KUAD|" + this.url);
         }
      } catch (Exception e) {
      }
   }
}
