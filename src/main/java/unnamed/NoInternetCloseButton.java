/*
 * Places a button at (400, 0) that plays the click sound and then asks the owning scene to close
 * its window.
 */
package unnamed;

final class NoInternetCloseButton extends SpriteButton
{
	private GameScene owner;
	
    NoInternetCloseButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 400.0f, 0.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.closeWindow();
    }
}
