package unnamed;

/**
 * Periodic game step that clamps the game data, refreshes the bar and labels, may re-enable the
 * hidden-item timer, and spawns an item.
 */
final class TickTimer extends Timer
{    
	private GameScene target;
	
	TickTimer(GameScene target, float duration)
	{
		super(duration);
		this.target = target;
    }

	@Override
	public final void onTick() 
	{
		this.target.checkFeedCooldown();
		
		// Water is added before the bar and labels refresh, so they show this tick's amount.
		this.target.gameData.addWater(GameLimits.waterPerTick.difference());
		this.target.waterBarFill.setProgress(this.target.gameData.getWaterRatio());
		this.target.refreshLabels();
		// The item limit is half the capacity, capped at 92; a capacity of 200 gives 92 and 100
		// gives 50.
		int maxItems = this.target.gameData.getItemLimit() / 2;
		// Cap the item count at 92
		if (maxItems > 92)
		{
		   maxItems = 92;
		}
		if (this.target.gameData.getHiddenItems() > 0 && this.target.items.size() < maxItems)
		{
	      // This tick only ever clears stopped. It never sets it back to true.
	      this.target.hiddenItemTimer.stopped = false;
		}
		this.target.spawnRandomItem();
		this.target.saveItemCounts();
	}
}
