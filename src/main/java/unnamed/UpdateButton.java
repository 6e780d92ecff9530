/*
 * Places a button at (130, 385) that plays the click sound and then hands the rest of its work to
 * the owning scene.
 */
package unnamed;

final class UpdateButton extends SpriteButton
{
	private GameScene owner;
	
	UpdateButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 130.0f, 385.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Closes the popup, then opens this game's market page.
     */
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.closeWindow();
        this.owner.openOwnMarketPage();
    }
}
