/*
 * Edit button for the gold amount: it puts YoCashScene in mode 1, zeroes the wallet input, opens
 * the InputYoWindow pad and shows the third warning text.
 */
package unnamed;

final class YoGoldEditButton extends SpriteButton
{
  private YoCashScene owner;

  YoGoldEditButton(YoCashScene owner, BaseScene scene, float x, float y, TextureRegion textureRegion)
  {
    super(scene, 40.0F, 0.0F, textureRegion);
    this.owner = owner;
  }

  public final void onPress()
  {
    this.owner.playSound("SeClick");
    // mode must be 1 before resetInput runs, or resetInput would clear the apple field instead.
    this.owner.mode = 1;
    this.owner.changeButton.setVisible(false);
    this.owner.walletTotalText.setVisible(true);
    this.owner.valid = true;
    this.owner.yoWalletText.setText("0");
    this.owner.walletAmount.reset(0);
    YoCashScene.resetInput(this.owner);
    this.owner.showWindow("InputYoWindow");
    this.owner.warningText.setText(this.owner.getString(com.welmelor.goldTree.R.string.textWarring3));
  }
}
