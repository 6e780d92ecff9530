package unnamed;

/**
 * What a HUD is shown on: the camera.
 */
public interface jt {

	public void setHUD(final jw pHUD);

	public jw getHUD();
}
