package unnamed;

/**
 * Close button that leaves the Y-coin scene and returns to the shop scene.
 */
final class ShopSceneButton extends SpriteButton
{
  private YoCashScene owner;

  ShopSceneButton(YoCashScene owner, BaseScene scene, float x, float y, TextureRegion textureRegion)
  {
    super(scene, 400.0F, 0.0F, textureRegion);
    this.owner = owner;
  }

  public final void onPress()
  {
    this.owner.playSound("SeClick");
    this.owner.switchScene("ShopScene");
  }
}
