package unnamed;

final class HiddenItemTimer extends Timer
{
	private GameScene owner;
	
	/**
	 * Ticks every 1 s; the interval argument is ignored.
	 */
	HiddenItemTimer(final GameScene owner, final float interval) {
        super(1.0f);
        this.owner = owner;
    }
    
    @Override
    public final void onTick() {
        // The item cap is half of the item limit, at most 92. For example, a limit of 50 gives
        // a cap of 25.
        final int half = this.owner.gameData.getItemLimit() / 2;
        int maxItems;
        if (half < 92) {
            maxItems = half;
        }
        else {
            maxItems = 92;
        }
        // At most one item per tick, and each one spawned is taken off the hidden stock.
        if (this.owner.gameData.getHiddenItems() > 0 && this.owner.items.size() < maxItems) {
            this.owner.spawnRandomItem();
            this.owner.gameData.addHiddenItems(-1);
            return;
        }
        // Stops this timer once the hidden stock runs out or the cap is reached.
        this.owner.hiddenItemTimer.stopped = true;
    }
}
