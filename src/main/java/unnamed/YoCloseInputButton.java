/*
 * Closes the exchange input window: a press plays the click sound, resets the scene's input
 * through YoCashScene.resetInput, and closes the window. The button always sits at 400,100.
 */
package unnamed;

final class YoCloseInputButton extends SpriteButton {

    private YoCashScene owner = null;

    YoCloseInputButton(YoCashScene es, Scene scene, float posX, float posY, TextureRegion atlasRegion) {
        super(scene, 400, 100, atlasRegion);
        this.owner = es;
    }

    @Override
    public final void onPress() {
        owner.playSound("SeClick");

        YoCashScene.resetInput(this.owner);

        owner.closeWindow();
    }
}
