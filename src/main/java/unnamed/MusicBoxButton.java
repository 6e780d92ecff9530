/*
 * Fills the picked-game fields for MusicBox and opens its shop, or opens its market page when the
 * button is dimmed.
 */
package unnamed;

import com.welmelor.goldTree.R;

/**
 * Picks MusicBox: index 2, with no version minimum, its slot, share store and MusicBoxRates.
 */
final class MusicBoxButton extends SpriteButton
{
    private ShopScene owner;
    
    MusicBoxButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 150.0f, 100.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // ShopScene.updateButtonAlpha sets 1.0 when the game is installed; the dimmed 0.5 takes
        // the market branch.
        if (this.getAlpha() == 1.0f) {
            this.owner.selectedIndex = 2;
            this.owner.selectedSlot = this.owner.musicBoxSlot;
            this.owner.currentShare = this.owner.musicBoxShare;
            this.owner.selectedTitle = this.owner.getString(R.string.textMusicBox);
            this.owner.selectedKey = "musicBox";
            this.owner.selectedSaveKey = "MusicBoxGoldShare";
            // The rates are the MusicBoxRates objects themselves, read later by showShop and
            // recountTotal through difference().
            this.owner.goldRate = MusicBoxRates.goldRate;
            this.owner.appleRate = MusicBoxRates.appleRate;
            this.owner.showShop(true);
        }
        else {
            // The scene stays on the picker after the market page opens.
            this.owner.openMarketPage("musicBox");
        }
    }
}
