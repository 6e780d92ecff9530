/*
 * OK key of the keypad: it ends editing and offers the exchange when there is something to
 * exchange.
 */
package unnamed;

final class InputOkButton extends SpriteButton
{
    private ShopScene owner;
    
    InputOkButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 190.0f, 620.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // Mode 0 makes recountTotal leave both amounts alone.
        this.owner.selectedMode = 0;
        if (this.owner.appleAmount.difference() + this.owner.goldAmount.difference() != 0) {
            this.owner.exchangeButton.setVisible(true);
        }
        this.owner.closeWindow();
    }
}
