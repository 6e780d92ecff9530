/*
 * Closes an ADDisplay after a given number of seconds unless the display has been marked to stay
 * open.
 */
package unnamed;

import com.kuad.ADDisplay;

public final class DisplayTimeoutThread extends Thread {

	private ADDisplay display;
	private final int  seconds;


	public DisplayTimeoutThread(final ADDisplay display, final int seconds) {
		super();
		this.display = display;
		this.seconds = seconds;
	}


	@Override
	public final void run() {
		try {
			// Seconds are converted to milliseconds, e.g. 5 gives 5000. An interrupt prints the
			// stack trace and skips the close.
			Thread.sleep(seconds * 1000);
			if (!ADDisplay.isKeptOpen(display)) {
				display.finish();
			}
		} catch (final InterruptedException interruptedException) {
			interruptedException.printStackTrace();
		}
	}
}
