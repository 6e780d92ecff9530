/*
 * Closes the given ad activity as soon as its media player reports that playback has reached the
 * end.
 */
package unnamed;

import android.media.MediaPlayer;

import com.hodo.ADActivity;

public final class AdCompletionListener implements MediaPlayer.OnCompletionListener {
  private ADActivity activity;

  public AdCompletionListener(ADActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    this.activity.finish();
  }
}
