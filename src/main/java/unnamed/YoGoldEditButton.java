package unnamed;

/**
 * Selects mode 1 (wallet to gold) and resets the wallet input, total and amount before
 * recomputing.
 */
final class YoGoldEditButton extends SpriteButton
{
  private YoCashScene scene;

  YoGoldEditButton(YoCashScene paramExchangeScene2, BaseScene paramBaseScene, float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion)
  {
    super(paramBaseScene, 40.0F, 0.0F, paramITextureRegion);
    this.scene = paramExchangeScene2;
  }

  public final void onPress()
  {
    this.scene.playSound("SeClick");
    this.scene.mode = 1;
    this.scene.changeButton.setVisible(false);
    this.scene.walletTotalText.setVisible(true);
    this.scene.valid = true;
    this.scene.yoWalletText.setText("0");
    this.scene.walletAmount.reset(0);
    YoCashScene.resetInput(this.scene);
    // Opens the number-pad popup registered under this name.
    this.scene.showWindow("InputYoWindow");
    this.scene.warningText.setText(this.scene.getString(com.welmelor.goldTree.R.string.textWarring3));
  }
}
