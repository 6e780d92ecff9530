package unnamed;

final class StrengthUpgradeButton extends Button2
{
	private GameScene owner;
	
	StrengthUpgradeButton(final GameScene s, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 30.0f, 180.0f, textureRegion);
        this.owner = s;
    }
    
    /**
     * Same rules as the speed upgrade: price label not red, count below 21, and skill points above 0.
     */
    @Override
    public final void onPress() {
        if (this.owner.skill2PriceLabel.getRed() != 1.0f && this.owner.gameData.getStage2Count() < 21 && this.owner.gameData.getSkillPoints() > 0) {
            this.owner.gameData.addGold(-this.owner.gameData.getStage2Upgrade());
            final GameData gameData = this.owner.gameData;
            gameData.stage2Count.addAmount(1);
            // The limit grows by ItemLimit.step each level, which is 3 per level.
            gameData.stage2Limit.addAmount(ItemLimit.step.difference().intValue());
            // The new price comes from the increased count and the old price.
            gameData.stage2Upgrade.reset(GameData.cubicCost(gameData.stage2Count.difference().intValue(), gameData.stage2Upgrade.difference().intValue()));
            // Only the count is saved, under "s2"; the limit and price are not written here.
            gameData.storage.putInt("s2", gameData.stage2Count.difference().intValue());
            this.owner.onUpgradePurchased(this.owner.gameData.getStage2Count(), this.owner.gameData.getStage2Upgrade(), this.owner.skill2LevelLabel, this.owner.skill2PriceLabel);
            return;
        }
        this.owner.playSound("SeForbid");
    }
}
