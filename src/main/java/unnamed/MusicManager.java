package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every music track and the master volume they play at; 0 mutes them.
 */
public final class MusicManager {

	private final List<Music> musics = new CopyOnWriteArrayList<Music>();
	private float masterVolume = 1;

	final void add(final Music pMusic) {
		this.musics.add(pMusic);
	}

	public final float getMasterVolume() {
		return this.masterVolume;
	}

	public final void setMasterVolume(final float pMasterVolume) {
		// Reapplies to every existing track; tracks created later take the master volume in their
		// constructor.
		this.masterVolume = pMasterVolume;
		for (final Music music : this.musics) {
			music.applyVolume();
		}
	}
}
