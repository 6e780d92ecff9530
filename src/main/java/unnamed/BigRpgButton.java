package unnamed;

import com.welmelor.goldTree.R;

/**
 * Picks BigRpg: index 1, which needs version 36, with its slot, share store and BigRpgRates.
 */
final class BigRpgButton extends SpriteButton
{
    private ShopScene owner;
    
    BigRpgButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 50.0f, 100.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        // When the game is installed (full alpha) the shop opens; otherwise its market page opens
        // and the scene returns to GameScene.
        if (this.getAlpha() == 1.0f) {
            this.owner.selectedIndex = 1;
            this.owner.selectedSlot = this.owner.bigRpgSlot;
            this.owner.currentShare = this.owner.bigRpgShare;
            this.owner.selectedTitle = this.owner.getString(R.string.textBigRpg);
            this.owner.selectedKey = "bigRpg";
            this.owner.selectedSaveKey = "BigRpgGoldShare";
            // The shared rate objects are assigned, not copied, so changes to them show here.
            this.owner.goldRate = BigRpgRates.goldRate;
            this.owner.appleRate = BigRpgRates.appleRate;
            this.owner.showShop(true);
        }
        else {
            this.owner.openMarketPage("bigRpg");
            this.owner.switchScene("GameScene");
        }
    }
}
