package unnamed;

/**
 * How a texture is sampled.
 */
public final class TextureOptions {

	/**
	 * The constructor is private, so DEFAULT is the only instance, and it has smoothing off.
	 */
	public static final TextureOptions DEFAULT = new TextureOptions(false);

	private final boolean smooth;

	private TextureOptions(final boolean pSmooth) {
		this.smooth = pSmooth;
	}
}
