/*
 * A popup button that plays a click, closes the window and then switches to the shop scene.
 */
package unnamed;

final class NoSDYesButton extends SpriteButton
{
	private GameScene owner;
	
	NoSDYesButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        // The button is placed at 130, 485, whatever buttonX and buttonY hold.
        super(scene, 130.0f, 485.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Closes the popup before switching to "ShopScene".
     */
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.closeWindow();
        this.owner.switchScene("ShopScene");
    }
}
