/*
 * Places a button at (-55, 10) that opens the upgrade window. First it refreshes all three skill
 * rows, giving each row's level and price labels the current level and price from GameData.
 */
package unnamed;

final class UpgradeWindowButton extends SpriteButton
{
	private GameScene owner;
	
	UpgradeWindowButton(final GameScene owner, final BaseScene baseScene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(baseScene, -55.0f, 10.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        this.owner.playSound("SeClick");
        this.owner.updateUpgradeLabels(this.owner.skill1LevelLabel, this.owner.skill1PriceLabel, this.owner.gameData.getSkill1Level(), this.owner.gameData.getSkill1Price());
        this.owner.updateUpgradeLabels(this.owner.skill2LevelLabel, this.owner.skill2PriceLabel, this.owner.gameData.getSkill2Level(), this.owner.gameData.getSkill2Price());
        this.owner.updateUpgradeLabels(this.owner.skill3LevelLabel, this.owner.skill3PriceLabel, this.owner.gameData.getSkill3Level(), this.owner.gameData.getSkill3Price());
        // The window is shown only after all three rows are updated, so it opens with the current
        // values.
        this.owner.showWindow("UpgradeWindow");
    }
}
