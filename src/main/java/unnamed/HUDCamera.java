package unnamed;

/**
 * What a HUD is shown on: the camera.
 */
public interface HUDCamera {

	public void setHUD(final ProgressHUD pHUD);

	public ProgressHUD getHUD();
}
