package unnamed;

import android.view.View;

import com.hodo.ADActivity;

public final class SoundToggleListener implements View.OnClickListener {
    private ADActivity activity;

    public SoundToggleListener(ADActivity activity) {
        this.activity = activity;

    }

    /**
     * soundEnabled is flipped first, then the icon and player volume are set to match. Any
     * exception is swallowed. VideoPreparedListener applies soundEnabled again to each newly
     * prepared player.
     */
    public final void onClick(View view) {

        try {
            if (!activity.soundEnabled) {
                activity.soundEnabled = true;
                activity.soundButton.
                        setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                activity.mediaPlayer.setVolume(1, 1);
            } else {
                activity.soundEnabled = false;
                activity.soundButton.
                        setImageResource(android.R.drawable.ic_lock_silent_mode);
                activity.mediaPlayer.setVolume(0, 0);
            }
        } catch (Exception e) {

        }

    }

}
