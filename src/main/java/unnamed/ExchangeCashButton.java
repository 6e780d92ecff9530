package unnamed;

/**
 * Selects mode 2 (cash to apples) and resets the cash input, total and amount before recomputing.
 */
final class ExchangeCashButton extends Button2
{
  private ExchangeScene2 scene;

  ExchangeCashButton(ExchangeScene2 paramExchangeScene2, BaseScene paramBaseScene, float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion)
  {
    super(paramBaseScene, 40.0F, 20.0F, paramITextureRegion);
    this.scene = paramExchangeScene2;
  }

  public final void onPress()
  {
    this.scene.stopSound("SeClick");
    this.scene.mode = 2;
    this.scene.cashTotalText.a(true);
    this.scene.changeButton.a(false);
    this.scene.valid = true;
    this.scene.yoCashText.a("0");
    this.scene.cashAmount.reset(0);
    this.scene.valid = true;
    // mode was just set to 2, so the else branch always runs.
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
