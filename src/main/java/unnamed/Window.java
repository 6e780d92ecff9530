package unnamed;

/**
 * A scene shown over another one through the camera, as a popup.
 */
public class Window extends Scene {

	private final Camera camera;

	/**
	 * The camera is final, so a popup keeps the same camera for its whole life.
	 */
	public Window(final Camera pCamera) {
		this.camera = pCamera;
	}
}
