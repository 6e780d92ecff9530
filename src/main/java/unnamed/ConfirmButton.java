package unnamed;

final class ConfirmButton extends Button2 {

    private ExchangeScene2 owner = null;

    ConfirmButton(ExchangeScene2 es, Scene scene, float posX, float posY, TextureRegion atlasRegion) {
        // The posX and posY arguments are ignored; the button is always placed at 400, 100.
        super(scene, 400, 100, atlasRegion);
        this.owner = es;
    }

    @Override
    public final void onPress() {
        owner.playSound("SeClick");

        ExchangeScene2.refreshDisplay(this.owner);

        owner.closeWindow();
    }
}
