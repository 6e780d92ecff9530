package unnamed;

final class SpeedUpgradeButton extends SpriteButton
{
	private GameScene owner;
	
	SpeedUpgradeButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 30.0f, 30.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Needs all three: a price label not marked red (the gold can pay it), count below 21, and at
     * least one skill point.
     * Otherwise the forbid sound plays.
     */
    @Override
    public final void onPress() {
        if (this.owner.skill1PriceLabel.getRed() != 1.0f && this.owner.gameData.getSkill1Level() < 21 && this.owner.gameData.getSkillPoints() > 0) {
            // Gold is taken before the count rises, so the charge is the price of the current
            // level.
            this.owner.gameData.addGold(-this.owner.gameData.getSkill1Price());
            final GameData gameData = this.owner.gameData;
            gameData.skill1Level.addAmount(1);
            gameData.spawnSeconds.addAmount(SpawnSecondsLimit.step.difference().intValue());
            // The new price is computed from the increased count and the old price.
            gameData.skill1Price.reset(GameData.cubicCost(gameData.skill1Level.difference().intValue(), gameData.skill1Price.difference().intValue()));
            // Only the count is saved, under "s1"; the limit and price are not written here.
            gameData.storage.putInt("s1", gameData.skill1Level.difference().intValue());
            this.owner.onUpgradePurchased(this.owner.gameData.getSkill1Level(), this.owner.gameData.getSkill1Price(), this.owner.skill1LevelLabel, this.owner.skill1PriceLabel);
            return;
        }
        this.owner.playSound("SeForbid");
    }
}
