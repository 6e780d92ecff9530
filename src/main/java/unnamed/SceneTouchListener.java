package unnamed;

/**
 * Hears the touches on a scene that no touch area took.
 */
public interface SceneTouchListener {

	/**
	 * Returning true marks the touch handled and becomes the scene's result.
	 */
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
}
