package unnamed;

/**
 * A sound effect in the manager's SoundPool; each play starts a stream at the master volume.
 */
public final class Sound {

	private final SoundManager manager;
	private final int soundId;
	private int loopCount;
	/** The stream of the last play, 0 when none is playing. */
	volatile int streamId;

	Sound(final SoundManager pManager, final int pSoundId) {
		this.manager = pManager;
		this.soundId = pSoundId;
	}

	/** -1 repeats forever, 0 plays once. */
	public final void setLoopCount(final int pLoopCount) {
		this.loopCount = pLoopCount;
	}

	public final void play() {
		final float volume = this.manager.getMasterVolume();
		// Both channels get the master volume, and priority 1 and rate 1 play at normal speed. A
		// new play replaces streamId, so stop and pause then reach only the newest stream.
		this.streamId = this.manager.getSoundPool().play(this.soundId, volume, volume, 1, this.loopCount, 1);
	}

	public final void stop() {
		this.manager.getSoundPool().stop(this.streamId);
		// 0 marks no stream, so setMasterVolume then skips this sound.
		this.streamId = 0;
	}

	public final void pause() {
		this.manager.getSoundPool().pause(this.streamId);
	}

	public final void resume() {
		this.manager.getSoundPool().resume(this.streamId);
	}
}
