package unnamed;

final class YieldUpgradeButton extends SpriteButton
{
	private GameScene owner;
	
	YieldUpgradeButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        // The position is fixed at (30, 180); the given coordinates are ignored.
        super(scene, 30.0f, 180.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Same rules as the speed upgrade: price label not red, count below 21, and skill points above 0.
     */
    @Override
    public final void onPress() {
        if (this.owner.skill2PriceLabel.getRed() != 1.0f && this.owner.gameData.getSkill2Level() < 21 && this.owner.gameData.getSkillPoints() > 0) {
            // Gold is charged at the old price, before the level and the price change.
            this.owner.gameData.addGold(-this.owner.gameData.getSkill2Price());
            final GameData gameData = this.owner.gameData;
            gameData.skill2Level.addAmount(1);
            // The limit grows by ItemLimit.step each level, which is 3 per level.
            gameData.itemLimit.addAmount(ItemLimit.step.difference().intValue());
            // The new price comes from the increased count and the old price.
            gameData.skill2Price.reset(GameData.cubicCost(gameData.skill2Level.difference().intValue(), gameData.skill2Price.difference().intValue()));
            // Only the count is saved, under "s2"; the limit and price are not written here.
            gameData.storage.putInt("s2", gameData.skill2Level.difference().intValue());
            // Runs after the save and receives the new level and price for both labels.
            this.owner.onUpgradePurchased(this.owner.gameData.getSkill2Level(), this.owner.gameData.getSkill2Price(), this.owner.skill2LevelLabel, this.owner.skill2PriceLabel);
            return;
        }
        // Reached when any of the three checks fails. Nothing is charged or changed.
        this.owner.playSound("SeForbid");
    }
}
