package unnamed;

/**
 * A plain colour background for a scene.
 */
public class ColorBackground {

	/**
	 * The colour is fixed when built; another colour needs a new background.
	 */
	private final float red, green, blue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}
}
