package unnamed;

/**
 * One keypad digit; appends itself to the gold field in mode 1, otherwise to the apple field.
 */
final class NumberKeyButton extends SpriteButton
{
    private ShopScene owner;
    private int pressedDigit;
    private final int digit;
    
    NumberKeyButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion, final int digit) {
        super(scene, x, y, textureRegion);
        this.owner = owner;
        this.digit = digit;
        // Copied here, once the digit is set; SpriteButton runs onCreate before that.
        this.pressedDigit = this.digit;
    }
    
    @Override
    public final void onRelease() {
        this.owner.playSound("SeClick");
        // Zero is appended only while the value is below the balance and not "0", so no leading
        // zeros form; it ignores canInput.
        if (this.pressedDigit == 0) {
            if (this.owner.selectedMode == 1) {
                if (Integer.valueOf(this.owner.goldInput.getText()) < this.owner.goldData.getGold()) {
                    if (this.owner.goldInput.getText().equals("0")) {
                        return;
                    }
                    this.owner.goldInput.setText(this.owner.goldInput.getText() + this.pressedDigit);
                    this.owner.clampGoldInput();
                }
            }
            else if (Integer.valueOf(this.owner.coinInput.getText()) < this.owner.goldData.getApple()) {
                if (this.owner.coinInput.getText().equals("0")) {
                    return;
                }
                this.owner.coinInput.setText(this.owner.coinInput.getText() + this.pressedDigit);
                this.owner.clampCoinInput();
            }
        }
        else {
            final ShopScene owner = this.owner;
            final String string = "" + this.pressedDigit;
            if (owner.canInput) {
                if (owner.selectedMode == 1) {
                    // A lone "0" is replaced rather than extended, so 0 then 7 gives "7".
                    if (owner.goldInput.getText().equals("0")) {
                        owner.goldInput.setText("");
                    }
                    owner.goldInput.setText(owner.goldInput.getText() + string);
                    owner.clampGoldInput();
                }
                else {
                    if (owner.coinInput.getText().equals("0")) {
                        owner.coinInput.setText("");
                    }
                    owner.coinInput.setText(owner.coinInput.getText() + string);
                    owner.clampCoinInput();
                }
            }
        }
        // Recount runs after every key, even ignored ones, and throws if the field is still the
        // placeholder text.
        this.owner.clearTasks();
    }
}
