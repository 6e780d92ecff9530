/*
 * Cuts a region into a columns-by-rows grid of equal tiles. Tile size uses integer division, so a
 * 100-wide region in 3 columns gives 33-wide tiles.
 */
package unnamed;

/**
 * A texture region cut into a grid of equal tiles.
 */
public final class TiledTextureRegion extends TextureRegion {

	private final int columns, rows;

	public TiledTextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pColumns, final int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.columns = pColumns;
		this.rows = pRows;
	}

	public final int getTileCount() {
		return this.columns * this.rows;
	}

	/**
	 * Zero columns or rows throws ArithmeticException here and in getTileHeight.
	 */
	public final int getTileWidth() {
		return this.getWidth() / this.columns;
	}

	public final int getTileHeight() {
		return this.getHeight() / this.rows;
	}
}
