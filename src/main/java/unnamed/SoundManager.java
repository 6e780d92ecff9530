package unnamed;

import android.media.SoundPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SoundPool that every sound effect plays in, and their master volume; 0 mutes them.
 */
public final class SoundManager {

	/**
	 * At most 8 streams play at once.
	 */
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(8).build();
	/**
	 * Copy-on-write, so setMasterVolume can iterate while sounds are added from another thread.
	 */
	private final List<Sound> sounds = new CopyOnWriteArrayList<Sound>();
	private float masterVolume = 1;

	final SoundPool getSoundPool() {
		return this.soundPool;
	}

	final void add(final Sound pSound) {
		this.sounds.add(pSound);
	}

	public final float getMasterVolume() {
		return this.masterVolume;
	}

	/** Also changes the volume of the streams that are playing. */
	public final void setMasterVolume(final float pMasterVolume) {
		this.masterVolume = pMasterVolume;
		for (final Sound sound : this.sounds) {
			// Sounds that were stopped or never played have streamId 0 and are skipped.
			if (sound.streamId != 0) {
				this.soundPool.setVolume(sound.streamId, pMasterVolume, pMasterVolume);
			}
		}
	}
}
