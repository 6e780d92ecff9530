package unnamed;

/**
 * Close button that leaves the exchange scene and returns to the shop scene.
 */
final class ShopSceneButton extends SpriteButton
{
  private YoCashScene scene;

  ShopSceneButton(YoCashScene paramExchangeScene2, BaseScene paramBaseScene, float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion)
  {
    super(paramBaseScene, 400.0F, 0.0F, paramITextureRegion);
    this.scene = paramExchangeScene2;
  }

  public final void onPress()
  {
    this.scene.playSound("SeClick");
    this.scene.switchScene("ShopScene");
  }
}
