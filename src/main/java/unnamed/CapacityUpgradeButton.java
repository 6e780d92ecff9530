/*
 * Places an upgrade button at (30, 330) that buys the next level of the third skill. On a valid
 * press it spends gold, raises the water limit, works out the next price and saves the new level.
 * It then lets the owning scene refresh that skill's level and price labels; any other press plays
 * the forbid sound.
 */
package unnamed;

final class CapacityUpgradeButton extends SpriteButton
{
	private GameScene owner;
	
	CapacityUpgradeButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 30.0f, 330.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Same rules as the other upgrades: price label not red, count below 21, and skill points above 0.
     */
    @Override
    public final void onPress() {
        // A level of 20 still passes this check and becomes 21, so no press made at level 21 or
        // above goes through.
        if (this.owner.skill3PriceLabel.getRed() != 1.0f && this.owner.gameData.getSkill3Level() < 21 && this.owner.gameData.getSkillPoints() > 0) {
            this.owner.gameData.addGold(-this.owner.gameData.getSkill3Price());
            final GameData gameData = this.owner.gameData;
            gameData.skill3Level.addAmount(1);
            // The limit grows by WaterLimit.step each level, which is 10 per level.
            gameData.waterLimit.addAmount(WaterLimit.step.difference().intValue());
            // This runs after the level goes up, so cubicCost gets the new level along with the
            // price that was just paid.
            gameData.skill3Price.reset(GameData.cubicCost(gameData.skill3Level.difference().intValue(), gameData.skill3Price.difference().intValue()));
            // The value saved under s3 is the level after the increment, so it matches what the
            // labels show next.
            gameData.storage.putInt("s3", gameData.skill3Level.difference().intValue());
            this.owner.onUpgradePurchased(this.owner.gameData.getSkill3Level(), this.owner.gameData.getSkill3Price(), this.owner.skill3LevelLabel, this.owner.skill3PriceLabel);
            return;
        }
        this.owner.playSound("SeForbid");
    }
}
