/*
 * Close button of the shop window; showShop(false) returns to the picker and clears both amounts.
 */
package unnamed;

final class CloseShopButton extends SpriteButton
{
    private ShopScene owner;
    
    CloseShopButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 400, 0, textureRegion);
        this.owner = owner;
    }

    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.showShop(false);
    }
}
