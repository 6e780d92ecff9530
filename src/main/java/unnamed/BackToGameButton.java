/*
 * Close button of the picker window; it clicks and leaves the shop for GameScene.
 */
package unnamed;

final class BackToGameButton extends SpriteButton
{
    private ShopScene owner;
    
    BackToGameButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 400, 0, textureRegion);
        this.owner = owner;
    }

    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // Same target as the Back key in ShopScene.onKeyEvent.
        this.owner.switchScene("GameScene");
    }
}
