/*
 * Keypad key that adds its digit to the wallet input when the scene's mode is 1, and to the cash
 * input otherwise. After each press it rechecks that field and recomputes the totals. A leading
 * "0" is replaced by a nonzero digit. A zero is added only while the number is below walletRate,
 * and never to a lone "0".
 */
package unnamed;

final class YoNumberKeyButton extends SpriteButton {

    private int activeDigit;
    private YoCashScene owner;
    private final int digit;

    YoNumberKeyButton(final YoCashScene owner, final Scene scene,
                    final float x, final float y,
                    final TextureRegion atlasRegion,
                    final int digit) {
        super(scene, x, y, atlasRegion);
        this.owner = owner;
        this.digit = digit;
        // Copied here, once the digit is set; SpriteButton runs onCreate before that.
        this.activeDigit = this.digit;
    }

    @Override
    public final void onRelease() {
        owner.playSound("SeClick");

        if (activeDigit == 0) {
            if (owner.mode == 1) {
                // With text "12" and a rate of 100, pressing 0 gives "120"; with "120" nothing
                // changes.
                if (Integer.valueOf(owner.yoWalletText.getText()).intValue() < owner.walletRate.difference().intValue()) {
                    if (owner.yoWalletText.getText().equals("0")) {
                        return;
                    }
                    owner.yoWalletText.setText(owner.yoWalletText.getText() + activeDigit);
                    owner.checkYoCash();
                }
            } else if (Integer.valueOf(owner.yoCashText.getText()).intValue() < owner.walletRate.difference().intValue()) {
                if (owner.yoCashText.getText().equals("0")) {
                    return;
                }
                owner.yoCashText.setText(owner.yoCashText.getText() + activeDigit);
                owner.checkCash();
            }
        } else {
            String digitText = activeDigit + "";
            // Nonzero digits are taken only while the scene's valid flag is set.
            if (owner.valid) {
                if (owner.mode == 1) {
                    // A lone "0" is cleared first, so pressing 5 gives "5" and not "05".
                    if (owner.yoWalletText.getText().equals("0")) {
                        owner.yoWalletText.setText("");
                    }
                    owner.yoWalletText.setText(owner.yoWalletText.getText() + digitText);
                    owner.checkYoCash();
                } else {
                    if (owner.yoCashText.getText().equals("0")) {
                        owner.yoCashText.setText("");
                    }
                    owner.yoCashText.setText(owner.yoCashText.getText() + digitText);
                    owner.checkCash();
                }
            }
        }
        // Runs after each press except the two early returns on a lone "0".
        this.owner.recountTotal();
    }
}
