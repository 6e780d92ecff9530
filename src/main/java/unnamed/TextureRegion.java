/*
 * Holds a fixed rectangle of a texture: its top-left position in the texture and its size.
 * TiledTextureRegion divides this size into tiles, and Sprite sizes itself from it.
 */
package unnamed;

/**
 * A rectangle of a texture.
 */
public class TextureRegion {

	private final Texture texture;
	private final int x, y, width, height;

	public TextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.texture = pTexture;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	public final int getTexturePositionX() {
		return this.x;
	}

	public final int getTexturePositionY() {
		return this.y;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}
}
