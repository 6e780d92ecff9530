/*
 * Sound button handler for the splash activity. It flips the activity's isSoundOn flag and sets
 * the shared BannerPlayer player to volume 1 with the sound-on icon, or to volume 0 with the
 * silent icon.
 */
package unnamed;

import android.view.View;

import com.hodo.SplashaActivity;

public final class SplashSoundToggleListener implements View.OnClickListener {
    private SplashaActivity activity;

    public SplashSoundToggleListener(SplashaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Exceptions from the icon or volume calls are dropped. The flag change made just before
        // them is kept, so the flag and the actual volume can differ afterwards.
        try {
            if (!this.activity.isSoundOn) {
                this.activity.isSoundOn = true;
                this.activity.soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                BannerPlayer.mediaPlayer.setVolume(1F, 1F);
            } else {
                this.activity.isSoundOn = false;
                this.activity.soundButton.setImageResource(android.R.drawable.ic_lock_silent_mode);
                BannerPlayer.mediaPlayer.setVolume(0F, 0F);
            }
        } catch (Exception e) {
        }
    }
}
