/*
 * A sprite button at a fixed spot that, on release, plays the click sound and calls the cash
 * scene's resetInput with its owner.
 */
package unnamed;

final class YoResetInputButton extends SpriteButton {

    private YoCashScene owner = null;

    YoResetInputButton(YoCashScene es, Scene scene, float posX, float posY, TextureRegion atlasRegion) {
        super(scene, 25, 620, atlasRegion);
        this.owner = es;
    }

    @Override
    public final void onRelease() {
        owner.playSound("SeClick");
        YoCashScene.resetInput(this.owner);
    }
}
