package unnamed;

/**
 * Yes on the wrong-version popup: closes it, then opens the market page of the picked
 * game.
 */
final class WrongVersionYesButton extends SpriteButton
{
    private ShopScene owner;
    
    WrongVersionYesButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion) {
        // The position is fixed at (130, 385), above the No button; the given x and y are ignored.
        super(scene, 130, 385, textureRegion);
        this.owner = owner;
    }

    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.closeWindow();
        this.owner.openMarketPage(this.owner.selectedKey);
    }
}
