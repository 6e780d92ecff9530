/*
 * Places a button at (130, 660), sized 160 by 50, that asks the owning scene to open SystemWindow.
 * It plays no click sound first.
 */
package unnamed;

final class SystemWindowButton extends SpriteButton
{
	private GameScene owner;
	
	SystemWindowButton(final GameScene owner, final BaseScene baseScene, final float buttonX, final float buttonY, final float width, final float height, final TextureRegion textureRegion) {
        super(baseScene, 130.0f, 660.0f, 160.0f, 50.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onClick() {
        this.owner.showWindow("SystemWindow");
    }
}
