/*
 * One digit key of the amount keypad: on release it appends its digit to the gold or apple input,
 * caps the value at what the player owns, and recounts the totals. ShopScene makes ten of them,
 * for digits 0 to 9, on the keypad window.
 */
package unnamed;

final class NumberKeyButton extends SpriteButton
{
    private ShopScene owner;
    /**
     * The digit this key types; onRelease reads only this copy.
     */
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
        // Zero has its own rules: it ignores canInput, is added only while the input is below the
        // owned amount, and never follows a lone 0, so no leading zeros appear.
        if (this.pressedDigit == 0) {
            if (this.owner.selectedMode == 1) {
                if (Integer.valueOf(this.owner.goldInput.getText()) < this.owner.gameData.getGold()) {
                    if (this.owner.goldInput.getText().equals("0")) {
                        // This early return also skips recountTotal.
                        return;
                    }
                    // For example "12" with 500 owned becomes "120"; with 100 owned,
                    // clampGoldInput then caps it to "100".
                    this.owner.goldInput.setText(this.owner.goldInput.getText() + this.pressedDigit);
                    this.owner.clampGoldInput();
                }
            }
            else if (Integer.valueOf(this.owner.appleInput.getText()) < this.owner.gameData.getApple()) {
                if (this.owner.appleInput.getText().equals("0")) {
                    return;
                }
                this.owner.appleInput.setText(this.owner.appleInput.getText() + this.pressedDigit);
                this.owner.clampAppleInput();
            }
        }
        else {
            final String digitText = "" + this.pressedDigit;
            // Nonzero digits are refused once a clamp has cleared canInput, until Reset or Close
            // sets it again.
            if (owner.canInput) {
                if (owner.selectedMode == 1) {
                    // A lone 0 is replaced, so pressing 7 turns "0" into "7".
                    if (owner.goldInput.getText().equals("0")) {
                        owner.goldInput.setText("");
                    }
                    owner.goldInput.setText(owner.goldInput.getText() + digitText);
                    owner.clampGoldInput();
                }
                else {
                    if (owner.appleInput.getText().equals("0")) {
                        owner.appleInput.setText("");
                    }
                    owner.appleInput.setText(owner.appleInput.getText() + digitText);
                    owner.clampAppleInput();
                }
            }
        }
        // Runs after every digit, accepted or not, except the lone-0 return above.
        this.owner.recountTotal();
    }
}
