/*
 * Places a button at (130, 515) that plays the click sound and then asks the owning scene to open
 * the window named WarringWindow.
 */
package unnamed;

final class WarningWindowButton extends SpriteButton
{
	private GameScene owner;
	
	WarningWindowButton(final GameScene owner, final BaseScene baseScene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(baseScene, 130.0f, 515.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onClick() {
        this.owner.playSound("SeClick");
        this.owner.showWindow("WarringWindow");
    }
}
