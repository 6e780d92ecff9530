/*
 * Fills the picked-game fields for Soybean and opens its shop, or opens its market page when the
 * button is dimmed.
 */
package unnamed;

import com.welmelor.goldTree.R;

/**
 * Picks Soybean: index 3, with no version minimum, its slot, share store and SoybeanRates.
 */
final class SoybeanButton extends SpriteButton
{
    private ShopScene owner;
    
    SoybeanButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 250.0f, 100.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // ShopScene.updateButtonAlpha sets 1.0 when the game is installed; the dimmed 0.5 takes
        // the market branch.
        if (this.getAlpha() == 1.0f) {
            this.owner.selectedIndex = 3;
            this.owner.selectedSlot = this.owner.soybeanSlot;
            this.owner.currentShare = this.owner.soybeanShare;
            this.owner.selectedTitle = this.owner.getString(R.string.textSoybean);
            this.owner.selectedKey = "soybean";
            this.owner.selectedSaveKey = "SoybeanGoldShare";
            // The rates are the SoybeanRates objects themselves, read later by showShop and
            // recountTotal through difference().
            this.owner.goldRate = SoybeanRates.goldRate;
            this.owner.appleRate = SoybeanRates.appleRate;
            this.owner.showShop(true);
        }
        else {
            // The scene stays on the picker after the market page opens.
            this.owner.openMarketPage("soybean");
        }
    }
}
