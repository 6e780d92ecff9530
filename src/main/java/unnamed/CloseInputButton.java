/*
 * Closes the amount keypad after throwing away the value typed into the field being edited.
 */
package unnamed;

import com.welmelor.goldTree.R;

final class CloseInputButton extends SpriteButton
{
    private ShopScene owner;
    
    CloseInputButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 400.0f, 100.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // Lifts the lock that clampGoldInput or clampAppleInput sets when the typed value reaches
        // the owned amount.
        this.owner.canInput = true;
        // Mode 1 is gold; any other mode, 0 included, clears apple.
        if (this.owner.selectedMode == 1) {
            owner.goldInput.setText("0");
            owner.goldTotalLabel.setText(owner.getString(R.string.textTotal));
            this.owner.goldAmount.reset(0);
        }
        else {
            this.owner.appleInput.setText("0");
            this.owner.appleTotalLabel.setText(this.owner.getString(R.string.textTotal));
            this.owner.appleAmount.reset(0);
        }
        // Recounts so the combined total drops the cleared amount before the keypad closes.
        this.owner.recountTotal();
        this.owner.closeWindow();
    }
}
