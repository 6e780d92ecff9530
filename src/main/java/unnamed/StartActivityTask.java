/*
 * Runnable that BrowserLaunchThread posts to its handler, so the intent is started with the
 * thread's context on the handler's thread.
 */
package unnamed;

import android.content.Intent;

final class StartActivityTask implements Runnable {

	private BrowserLaunchThread owner;
	private final Intent intent;

	StartActivityTask(BrowserLaunchThread owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	public final void run() {
		this.owner.context.startActivity(intent);
	}
}
