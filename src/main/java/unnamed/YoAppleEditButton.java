/*
 * Edit button for the apple amount: it puts YoCashScene in mode 2, zeroes the cash input, opens
 * the InputYoWindow pad and shows the third warning text.
 */
package unnamed;

final class YoAppleEditButton extends SpriteButton
{
  private YoCashScene owner;

  YoAppleEditButton(YoCashScene owner, BaseScene scene, float x, float y, TextureRegion textureRegion)
  {
    super(scene, 40.0F, 20.0F, textureRegion);
    this.owner = owner;
  }

  public final void onPress()
  {
    this.owner.playSound("SeClick");
    // mode must be 2 before resetInput runs, because resetInput picks the field to clear from it.
    this.owner.mode = 2;
    this.owner.cashTotalText.setVisible(true);
    this.owner.changeButton.setVisible(false);
    this.owner.valid = true;
    this.owner.yoCashText.setText("0");
    this.owner.cashAmount.reset(0);
    YoCashScene.resetInput(this.owner);
    this.owner.showWindow("InputYoWindow");
    this.owner.warningText.setText(this.owner.getString(com.welmelor.goldTree.R.string.textWarring3));
  }
}
