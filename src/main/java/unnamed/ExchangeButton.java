/*
 * Performs the exchange: takes the typed gold and apple from the player's GameData, saves, and
 * stores the combined converted total for the picked game.
 */
package unnamed;

final class ExchangeButton extends SpriteButton
{
    private ShopScene owner;
    
    ExchangeButton(final ShopScene owner, final BaseScene scene, final float x, final float y, final TextureRegion textureRegion) {
        super(scene, 150.0f, 515.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeBuy");
        // Combined converted total, for example gold 60 plus apple 40 gives 100.
        final ProtectedInteger total = new ProtectedInteger(this.owner.goldAmount.difference() + this.owner.appleAmount.difference());
        // A zero total changes nothing apart from the sound already played.
        if (total.difference() != 0) {
            // Exchange gives way to Receive once a total has been taken.
            this.owner.exchangeButton.setVisible(false);
            this.owner.receiveButton.setVisible(true);
            this.owner.limitWarningLabel.setVisible(true);
            this.owner.showTotalChange(total);
            // Subtracts the typed counts, not the converted totals, for example "12" gives
            // addGold(-12); a field that fails to parse is skipped.
            try {
                owner.gameData.addGold(-Integer.valueOf(owner.goldInput.getText()));
            }
            catch (Exception ex) {}
            try {
                owner.gameData.addApple(-Integer.valueOf(owner.appleInput.getText()));
            }
            catch (Exception ex) {}
            owner.saveData.save();
            // Written under selectedSaveKey, the key showShop reads when this game's shop opens
            // again.
            owner.currentShare.putInt(owner.selectedSaveKey, total.difference());
            owner.currentShare.save();
            this.owner.refreshOwnedLabels();
        }
    }
}
