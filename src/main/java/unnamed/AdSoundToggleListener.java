/*
 * Sound button handler for the ad activity. It flips the activity's soundEnabled flag and keeps
 * the button icon and the player volume in step with that flag.
 */
package unnamed;

import android.view.View;

import com.hodo.ADActivity;

public final class AdSoundToggleListener implements View.OnClickListener {
  private ADActivity activity;

  public AdSoundToggleListener(ADActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Any exception from the icon or volume call is swallowed, and the flag change already made
    // before it stays in place.
    try {
      // When sound is off it is turned on at full volume (1.0 on both channels) with the sound-on
      // icon. Otherwise it is muted to 0 with the silent icon.
      if (!this.activity.soundEnabled) {
        this.activity.soundEnabled = true;
        this.activity.soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        this.activity.mediaPlayer.setVolume(1.0F, 1.0F);
      } else {
        this.activity.soundEnabled = false;
        this.activity.soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
        this.activity.mediaPlayer.setVolume(0F, 0F);
      }
    } catch (Exception e) {
    }
  }
}
