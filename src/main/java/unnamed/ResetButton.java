package unnamed;

final class ResetButton extends Button2 {

    private ExchangeScene2 owner = null;

    ResetButton(ExchangeScene2 es, Scene scene, float posX, float posY, TextureRegion atlasRegion) {
        // The button is always placed at 25, 620.
        super(scene, 25, 620, atlasRegion);
        this.owner = es;
    }

    @Override
    public final void onRelease() {
        owner.playSound("SeClick");
        ExchangeScene2.refreshDisplay(this.owner);
    }
}
