package unnamed;

/**
 * Selects mode 2 (cash to apples) and resets the cash input, total and amount before recomputing.
 */
final class YoAppleEditButton extends SpriteButton
{
  private YoCashScene scene;

  YoAppleEditButton(YoCashScene paramExchangeScene2, BaseScene paramBaseScene, float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion)
  {
    super(paramBaseScene, 40.0F, 20.0F, paramITextureRegion);
    this.scene = paramExchangeScene2;
  }

  public final void onPress()
  {
    this.scene.playSound("SeClick");
    this.scene.mode = 2;
    this.scene.cashTotalText.setVisible(true);
    this.scene.changeButton.setVisible(false);
    this.scene.valid = true;
    this.scene.yoCashText.setText("0");
    this.scene.cashAmount.reset(0);
    YoCashScene.resetInput(this.scene);
    // Opens the number-pad popup registered under this name.
    this.scene.showWindow("InputYoWindow");
    this.scene.warningText.setText(this.scene.getString(com.welmelor.goldTree.R.string.textWarring3));
  }
}
