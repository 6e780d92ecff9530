/*
 * Places a button at (130, 385) that buys food. If gold is at least the food cost, it spends the
 * cost, adds food experience, refreshes the exp bar and labels, hides the food button, saves the
 * time under oldF and closes the window.
 */
package unnamed;

final class FeedButton extends SpriteButton
{
	private GameScene owner;
	
	FeedButton(final GameScene owner, final Scene scene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(scene, 130.0f, 385.0f, textureRegion);
        this.owner = owner;
    }
    
    @Override
    public final void onPress() {
        // Gold equal to the cost is enough; only a smaller balance is refused.
        if (this.owner.gameData.getGold() < GameLimits.foodCost.difference().intValue()) {
            this.owner.playSound("SeForbid");
            return;
        }
        this.owner.playSound("SeFood");
        this.owner.gameData.addGold(-GameLimits.foodCost.difference().intValue());
        this.owner.gameData.addExp(GameLimits.foodExp.difference().intValue());
        this.owner.refreshExpBar();
        this.owner.refreshLabels();
        this.owner.foodButton.setVisible(false);
        this.owner.saveData.putString("oldF", TimeUtil.now());
        this.owner.closeWindow();
    }
}
