package unnamed;

final class ShopButton extends Button2
{
	private GameScene owner;
	
	ShopButton(final GameScene s, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 130.0f, 485.0f, textureRegion);
        this.owner = s;
    }
    
    /**
     * Releases the music before switching scenes so nothing carries over into "ShopScene".
     */
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.releaseMusic();
        this.owner.switchScene("ShopScene");
    }
}
