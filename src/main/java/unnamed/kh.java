package unnamed;

/**
 * A plain colour background for a scene.
 */
public class kh {

	private final float red, green, blue;

	public kh(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}
}
