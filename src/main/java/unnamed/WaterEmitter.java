/*
 * Animates a tiled sprite by stepping its tile index on the frame clock, only while it is visible,
 * and wraps after the last tile. Time is not counted while hidden.
 */
package unnamed;

/**
 * A tiled sprite that steps through its tiles, one every frame duration, while it is visible.
 */
public final class WaterEmitter extends TiledSprite {

	private long frameMillis = 100;
	private float frameTime;

	public WaterEmitter(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public final void setDuration(final long pFrameMillis) {
		this.frameMillis = pFrameMillis;
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (this.isVisible()) {
			this.frameTime += pSecondsElapsed;
			final int tiles = ((TiledTextureRegion) this.getTextureRegion()).getTileCount();
			// Leftover time carries over: 250 ms at the default 100 ms advances two tiles and
			// keeps 50 ms.
			while (this.frameTime * 1000 >= this.frameMillis) {
				this.frameTime -= this.frameMillis / 1000f;
				this.setTileIndex((this.getTileIndex() + 1) % tiles);
			}
		}
		super.onUpdate(pSecondsElapsed);
	}
}
