/*
 * Places a button at (130, 485) that plays the click sound and then asks the owning scene to close
 * its window.
 */
package unnamed;

final class VersionNoButton extends SpriteButton
{
	private GameScene owner;
	
	VersionNoButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 130.0f, 485.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.closeWindow();
    }
}
