package unnamed;

/**
 * Receive button: launches the picked game, then goes back to the picker with
 * cleared amounts.
 */
final class ReceiveButton extends SpriteButton
{
    private ShopScene owner;
    
    ReceiveButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final float width, final float height, final TextureRegion textureRegion) {
        super(scene, 10.0f, 515.0f, 350.0f, 80.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        final String selectedKey = this.owner.selectedKey;
        this.owner.launchApp(selectedKey);
        this.owner.showShop(false);
    }
}
