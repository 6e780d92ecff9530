package unnamed;

/**
 * Close button on the wrong-version popup; plays the click and closes the popup with no further
 * action.
 */
final class WrongVersionCloseButton extends SpriteButton
{
    private ShopScene owner;
    
    /**
     * The position is fixed at (400, 0); the given x and y are ignored.
     */
    WrongVersionCloseButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 400, 0, textureRegion);
        this.owner = owner;
    }

    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.closeWindow();
    }
}
