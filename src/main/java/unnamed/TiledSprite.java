package unnamed;

/**
 * A sprite over a tiled region that shows one tile at a time.
 */
public class TiledSprite extends Sprite {

	private int tileIndex;

	public TiledSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/**
	 * The index is stored unchecked. Nothing here bounds it by the region's tile count.
	 */
	public final void setTileIndex(final int pTileIndex) {
		this.tileIndex = pTileIndex;
	}

	public final int getTileIndex() {
		return this.tileIndex;
	}
}
