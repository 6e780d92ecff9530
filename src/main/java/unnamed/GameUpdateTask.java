package unnamed;

/**
 * Periodic game step that clamps the game data, refreshes the bar and labels, may re-enable the
 * fast timer, and spawns an item.
 */
final class GameUpdateTask extends Timer
{    
	private GameScene target;
	
	GameUpdateTask(GameScene target, float duration)
	{
		super(duration);
		this.target = target;
    }

	@Override
	public final void onTick() 
	{
		this.target.checkFeedCooldown();
		
		this.target.gameData.addWater(GameLimits.waterPerTick.difference());
		this.target.waterBarFill.setProgress(this.target.gameData.getWaterRatio());
		this.target.refreshLabels();
		// The item limit is half the capacity, capped at 92; a capacity of 200 gives 92 and 100
		// gives 50.
		int amount = this.target.gameData.getItemLimit() / 2;
		// Cap the item count at 92
		if (amount > 92)
		{
		   amount = 92;
		}
		if (this.target.gameData.getHiddenItems() > 0 && this.target.items.size() < amount)
		{
	      this.target.fastTimer.stopped = false;
		}
		this.target.spawnRandomItem();
		this.target.saveItemCounts();
	}
}
