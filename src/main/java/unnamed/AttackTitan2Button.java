/*
 * Fills the shop scene's picked-game fields for AttackTitan2 and opens its shop, or opens its
 * market page when the button is dimmed.
 */
package unnamed;

import com.welmelor.goldTree.R;

/**
 * Picks AttackTitan2: index 4, which needs version 4, with its slot, share store and
 * AttackTitan2Rates.
 */
final class AttackTitan2Button extends SpriteButton
{
    private ShopScene owner;
    
    AttackTitan2Button(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 350.0f, 100.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // ShopScene.updateButtonAlpha sets full alpha in onEnter when the game is installed; the
        // test is exact, so the dimmed 0.5 takes the market branch.
        if (this.getAlpha() == 1.0f) {
            this.owner.selectedIndex = 4;
            this.owner.selectedSlot = this.owner.attackTitan2Slot;
            this.owner.currentShare = this.owner.attackTitan2Share;
            this.owner.selectedTitle = this.owner.getString(R.string.textAttackTitan2);
            // selectedKey names the game for the version check, launch and market page;
            // selectedSaveKey is the key the exchanged total is stored under.
            this.owner.selectedKey = "attackTitan2";
            this.owner.selectedSaveKey = "AttackTitan2GoldShare";
            this.owner.goldRate = AttackTitan2Rates.goldRate;
            this.owner.appleRate = AttackTitan2Rates.appleRate;
            this.owner.showShop(true);
        }
        else {
            // Unlike BigRpg, the scene stays on the picker after the market page opens.
            this.owner.openMarketPage("attackTitan2");
        }
    }
}
