package unnamed;

/**
 * A background made of a sprite, over black.
 */
public final class BackgroundLayer extends ColorBackground {

	private final Sprite sprite;

	public BackgroundLayer(final Sprite pSprite) {
		// Black shows wherever the sprite does not cover.
		super(0, 0, 0);
		this.sprite = pSprite;
	}
}
