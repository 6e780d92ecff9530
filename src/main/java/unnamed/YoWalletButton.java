package unnamed;

/**
 * Wallet button; opens YoCashScene when the wallet app is installed, otherwise opens its
 * market page and returns to GameScene.
 */
final class YoWalletButton extends SpriteButton
{
    private ShopScene owner;
    
    YoWalletButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 350.0f, 400.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        if (this.getAlpha() == 1.0f) {
            this.owner.switchScene("YoCashScene");
        }
        else {
            this.owner.openMarketPage("yowallet");
            this.owner.switchScene("GameScene");
        }
    }
}
