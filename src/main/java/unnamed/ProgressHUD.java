package unnamed;

/**
 * A HUD holding one progress bar: a frame, a back and a bar that fills to a percentage.
 */
public final class ProgressHUD extends Scene {

	private HUDCamera camera;
	private final float barX, barY, barWidth, barHeight;
	/**
	 * Each colour is RGBA in slots 0 to 3, and all four are zero until set.
	 */
	private final float[] frameColor = new float[4], backColor = new float[4], barColor = new float[4];
	private float progress;

	/**
	 * Only stores pCamera. Only setCamera makes this the camera's HUD.
	 */
	public ProgressHUD(final HUDCamera pCamera, final float pX, final float pY, final float pWidth, final float pHeight) {
		this.camera = pCamera;
		this.barX = pX;
		this.barY = pY;
		this.barWidth = pWidth;
		this.barHeight = pHeight;
	}

	private static void setColor(final float[] pColor, final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		pColor[0] = pRed;
		pColor[1] = pGreen;
		pColor[2] = pBlue;
		pColor[3] = pAlpha;
	}

	/** The frame colour. */
	public final void setFrameColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		setColor(this.frameColor, pRed, pGreen, pBlue, pAlpha);
	}

	/** The back colour. */
	public final void setBackColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		setColor(this.backColor, pRed, pGreen, pBlue, pAlpha);
	}

	/** The bar colour. */
	public final void setBarColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		setColor(this.barColor, pRed, pGreen, pBlue, pAlpha);
	}

	/** The progress in percent, 0 to 100. */
	public final void setProgressPercent(final float pProgress) {
		// Values outside the range are clamped, so 150 becomes 100 and -5 becomes 0. NaN passes
		// through unchanged.
		this.progress = Math.max(0, Math.min(100, pProgress));
	}

	/** Moves the bar to pCamera's HUD; null takes it off the camera it was on. */
	public final void setCamera(final HUDCamera pCamera) {
		// The old camera is cleared only while its HUD is still this one, so a different HUD set
		// there since is left alone.
		if (this.camera != null && this.camera.getHUD() == this) {
			this.camera.setHUD(null);
		}
		this.camera = pCamera;
		if (pCamera != null) {
			pCamera.setHUD(this);
		}
	}
}
