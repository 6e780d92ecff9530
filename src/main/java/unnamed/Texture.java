package unnamed;

/**
 * A texture of a fixed size that regions are cut from.
 */
public class Texture {

	/**
	 * Set once. The size cannot change after construction.
	 */
	private final int width, height;
	private final TextureOptions options;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pOptions) {
		this.width = pWidth;
		this.height = pHeight;
		this.options = pOptions;
	}
}
