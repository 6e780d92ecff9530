package unnamed;

/**
 * The view of the game world that every scene shares, and the HUD shown over it.
 */
public final class Camera implements HUDCamera {

	private final float x, y, width, height;
	private ProgressHUD hud;

	/** The last three arguments (maximum speeds and zoom change) are not used. */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	public final float getWidth() {
		return this.width;
	}

	public final float getHeight() {
		return this.height;
	}

	/** Maps a point on a surface of the given size to camera coordinates. */
	final float[] toCamera(final float pSurfaceX, final float pSurfaceY, final int pSurfaceWidth, final int pSurfaceHeight) {
		// The mapping is linear. On a 480x800 surface with a 240x400 camera at 0,0, point 100,200
		// maps to 50,100. A zero surface size gives Infinity or NaN.
		return new float[] { this.x + pSurfaceX * this.width / pSurfaceWidth, this.y + pSurfaceY * this.height / pSurfaceHeight };
	}

	@Override
	public final void setHUD(final ProgressHUD pHUD) {
		this.hud = pHUD;
	}

	@Override
	public final ProgressHUD getHUD() {
		return this.hud;
	}
}
