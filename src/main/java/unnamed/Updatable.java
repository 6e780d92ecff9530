package unnamed;

/**
 * Anything the engine or a scene updates once per frame.
 */
public interface Updatable {

	/**
	 * pSecondsElapsed is the time since the previous update, in seconds.
	 */
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
