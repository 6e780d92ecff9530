/*
 * Runnable that opens the BlockADDisplay activity, using the context from KuBanner.c(banner) both
 * to build the intent and to start it.
 */
package unnamed;

import android.content.Intent;

import com.kuad.BlockADDisplay;
import com.kuad.KuBanner;

public final class BlockAdLauncher implements Runnable {
	private KuBanner banner;
	
	public BlockAdLauncher(KuBanner banner) { this.banner = banner; }
	
	@Override
	public final void run() {
        Intent intent = new Intent(KuBanner.c(banner), BlockADDisplay.class);
        KuBanner.c(banner).startActivity(intent);
	}
}
