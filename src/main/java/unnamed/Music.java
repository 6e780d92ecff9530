package unnamed;

import android.media.MediaPlayer;

/**
 * A music track on a MediaPlayer; it plays at its volume times the manager's master volume.
 */
public final class Music {

	public final MediaPlayer mediaPlayer;
	private final MusicManager manager;
	private float volume = 1;

	Music(final MusicManager pManager, final MediaPlayer pMediaPlayer) {
		this.manager = pManager;
		this.mediaPlayer = pMediaPlayer;
		// The master volume applies from the start, not only after the first setVolume.
		this.applyVolume();
	}

	public final void setVolume(final float pVolume) {
		this.volume = pVolume;
		this.applyVolume();
	}

	final void applyVolume() {
		// Volume 0.5 with master 0.8 gives 0.4 on both channels.
		final float volume = this.volume * this.manager.getMasterVolume();
		this.mediaPlayer.setVolume(volume, volume);
	}
}
