/*
 * When run, removes the owner's logo sprite from the owner's scene, reaching both through the
 * callback's owner.
 */
package unnamed;

final class LogoDetachRunnable implements Runnable {
		
	private LogoTimerCallback callback;
	
		LogoDetachRunnable(LogoTimerCallback callback)
		{
			this.callback = callback;
		}
		
		@Override
		public void run() {
			this.callback.owner.scene.detachChild(this.callback.owner.logoSprite);
		}
	}
