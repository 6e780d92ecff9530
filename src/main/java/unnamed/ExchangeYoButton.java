package unnamed;

/**
 * Selects mode 1 (wallet to gold) and resets the wallet input, total and amount before
 * recomputing.
 */
final class ExchangeYoButton extends Button2
{
  private ExchangeScene2 scene;

  ExchangeYoButton(ExchangeScene2 paramExchangeScene2, BaseScene paramBaseScene, float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion)
  {
    super(paramBaseScene, 40.0F, 0.0F, paramITextureRegion);
    this.scene = paramExchangeScene2;
  }

  public final void onPress()
  {
    this.scene.stopSound("SeClick");
    this.scene.mode = 1;
    this.scene.changeButton.a(false);
    this.scene.walletTotalText.a(true);
    this.scene.valid = true;
    this.scene.yoWalletText.a("0");
    this.scene.walletAmount.reset(0);
    this.scene.valid = true;
    // mode was just set to 1, so this branch always runs.
    if (this.scene.mode == 1) {
      this.scene.yoWalletText.a("0");
      this.scene.walletTotalText.a(this.scene.getString(com.welmelor.goldTree.R.string.textTotal));
      this.scene.walletAmount.reset(0);
    } else {
      this.scene.yoCashText.a("0");
      this.scene.cashTotalText.a(this.scene.getString(com.welmelor.goldTree.R.string.textTotal));
      this.scene.cashAmount.reset(0);
    }
    this.scene.clearTasks();
    // Opens the number-pad popup registered under this name.
    this.scene.setMusic("InputYoWindow");
    this.scene.warningText.a(this.scene.getString(com.welmelor.goldTree.R.string.textWarring3));
  }
}
