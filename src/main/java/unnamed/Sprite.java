package unnamed;

/**
 * A shape showing a texture region, sized from the region (one tile of a tiled region) unless a
 * size is given.
 */
public class Sprite extends Shape {

	private final TextureRegion textureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		// A tiled region gives one tile's size, not the size of the whole region.
		this(pX, pY, pTextureRegion instanceof TiledTextureRegion ? ((TiledTextureRegion) pTextureRegion).getTileWidth() : pTextureRegion.getWidth(),
				pTextureRegion instanceof TiledTextureRegion ? ((TiledTextureRegion) pTextureRegion).getTileHeight() : pTextureRegion.getHeight(), pTextureRegion);
	}

	/**
	 * pWidth and pHeight are used as given, whatever the region's own size is.
	 */
	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		this.textureRegion = pTextureRegion;
	}

	public final TextureRegion getTextureRegion() {
		return this.textureRegion;
	}
}
