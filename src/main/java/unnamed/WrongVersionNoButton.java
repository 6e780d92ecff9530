/*
 * No on the wrong-version popup: it clicks and closes the popup, leaving the picker as showShop
 * left it.
 */
package unnamed;

final class WrongVersionNoButton extends SpriteButton
{
    private ShopScene owner;
    
    WrongVersionNoButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 130, 485, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // Unlike Yes, no market page is opened.
        this.owner.closeWindow();
    }
}
