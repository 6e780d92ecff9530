/*
 * Per-second tick for LogoScene that counts seconds only after the first frame, plays the logo
 * sound once, and carries out the one hand-off to the next scene.
 */
package unnamed;

import android.util.Log;

final class LogoTimerCallback implements TimerCallback {

		final LogoScene owner;

		private int seconds = 0;
		private boolean soundPlayed = false;

		LogoTimerCallback(LogoScene owner) {
			this.owner = owner;
		}

		@Override
		public final void onTimerFired(IntervalTimer pTimerHandler) {
			if (this.owner.loaded) {
				seconds++;
				Log.i(this.owner.sceneName,
						"current time = " + Integer.toString(seconds));

				// With the 1 s timer, seconds reaches 2 on the second tick after loading, so that
				// is when the sound plays.
				if (this.seconds >= 2 && !soundPlayed) {
					this.owner.activity.getSound("Logo").play();
					soundPlayed = true;
					Log.i("YoLogoScene",
							"Play Logo Sound");
				}

				// Make sure logo show up
				if (!this.owner.transitionStarted && this.owner.canFinish && (this.seconds >= this.owner.minDuration)) {
					// Set first so that any later tick skips this block and the switch happens
					// only once.
					this.owner.transitionStarted = true;
					this.owner.logoSprite.setVisible(false);
					this.owner.switchScene(this.owner.nextSceneName);
					// Unregistering the timer stops further ticks from this callback.
					this.owner.engine.unregisterUpdateHandler(pTimerHandler);
					this.owner.progressBar.setProgressPercent(100);
					this.owner.progressBar.clear();
					this.owner.progressBar.setCamera(null);
					this.owner.engine.getTextureManager().unloadTexture(
							this.owner.logoTexture);
					// The logo sprite is detached on the UI thread through LogoDetachRunnable.
					this.owner.activity.runOnUiThread(new LogoDetachRunnable(this));
					this.owner.scene.reset();
					this.owner.scene.clear();
				}
			}
		}
	}
