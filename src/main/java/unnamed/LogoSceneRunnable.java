package unnamed;

/**
 * Detaches the logo sprite from the logo scene; it is posted to the UI thread.
 */
final class LogoSceneRunnable implements Runnable {
		
	private LogoTimerCallback owner;
	
		LogoSceneRunnable(LogoTimerCallback Value)
		{
			this.owner = Value;
		}
		
		@Override
		public void run() {
			this.owner.owner.scene.detachChild(this.owner.owner.logoSprite);
		}
	}
