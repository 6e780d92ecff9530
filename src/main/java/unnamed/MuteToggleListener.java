/*
 * Click handler that negates the flag from VideoFrame.e and stores it with VideoFrame.b. If
 * VideoFrame.b(frame) returns a non-null player, it downloads the btn_mute or btn_sound image into
 * frame.d and sets both channels to the matching volume.
 */
package unnamed;

import android.view.View;

import com.kuad.VideoFrame;

public final class MuteToggleListener implements View.OnClickListener
{
	private VideoFrame frame;
	
	public MuteToggleListener(final VideoFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void onClick(final View view) {
        VideoFrame.b(this.frame, !VideoFrame.e(this.frame));
        // The new flag is stored even when there is no player, so the next click flips it again.
        if (VideoFrame.b(this.frame) != null) {
            if (VideoFrame.e(this.frame)) {
                new BitmapDownloadTask(this.frame.d).execute(new String[] { KuadConfig.imageBaseUrl + "btn_mute.png" });
                VideoFrame.b(this.frame).setVolume(VideoFrame.c(this.frame), VideoFrame.c(this.frame));
            }
            else {
                new BitmapDownloadTask(this.frame.d).execute(new String[] { KuadConfig.imageBaseUrl + "btn_sound.png" });
                VideoFrame.b(this.frame).setVolume(VideoFrame.f(this.frame), VideoFrame.f(this.frame));
            }
        }
    }
}
