/*
 * Confirms the exchange input: a press sets the scene's mode to 0, shows the change button only if
 * the cash and wallet amounts add up to something other than zero, and closes the window. The
 * button always sits at 190,620.
 */
package unnamed;

final class YoInputOkButton extends SpriteButton {

    private YoCashScene owner = null;

    YoInputOkButton(YoCashScene es, Scene scene, float posX, float posY, TextureRegion atlasRegion) {
        super(scene, 190, 620, atlasRegion);
        this.owner = es;
    }

    @Override
    public final void onPress() {
        owner.playSound("SeClick");

        this.owner.mode = 0;
        if (owner.cashAmount.difference().intValue() + owner.walletAmount.difference().intValue() != 0) {
            owner.changeButton.setVisible(true);
        }

        owner.closeWindow();
    }
}
