/*
 * Reset key of the keypad: it clears the field being edited back to 0 and recounts, leaving the
 * keypad open.
 */
package unnamed;

import com.welmelor.goldTree.R;

final class ResetInputButton extends SpriteButton
{
    private ShopScene owner;
    
    ResetInputButton(final ShopScene owner, final Scene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 25.0f, 620.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Same steps as CloseInputButton.onPress without closeWindow, and it fires on release rather
     * than press.
     */
    @Override
    public final void onRelease() {
        this.owner.playSound("SeClick");
        // Clears the clamp lock so digit keys are accepted again.
        this.owner.canInput = true;
        if (this.owner.selectedMode == 1) {
            this.owner.goldInput.setText("0");
            this.owner.goldTotalLabel.setText(this.owner.getString(R.string.textTotal));
            this.owner.goldAmount.reset(0);
        }
        else {
            this.owner.appleInput.setText("0");
            this.owner.appleTotalLabel.setText(this.owner.getString(R.string.textTotal));
            this.owner.appleAmount.reset(0);
        }
        this.owner.recountTotal();
    }
}
