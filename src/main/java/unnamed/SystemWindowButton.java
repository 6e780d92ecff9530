package unnamed;

final class SystemWindowButton extends SpriteButton
{
	private GameScene owner;
	
	/**
	 * The position and size are fixed at (130, 660) and 160x50; all given dimensions are ignored.
	 */
	SystemWindowButton(final GameScene s, final BaseScene baseScene, final float buttonX, final float buttonY, final float n, final float n2, final TextureRegion textureRegion) {
        super(baseScene, 130.0f, 660.0f, 160.0f, 50.0f, textureRegion);
        this.owner = s;
    }
    
    @Override
    public final void onClick() {
        this.owner.showWindow("SystemWindow");
    }
}
