package unnamed;

final class SpawnUpdater extends Timer
{
	private GameScene owner;
	
	/**
	 * Ticks every 1 s; the n argument is ignored.
	 */
	SpawnUpdater(final GameScene s, final float n) {
        super(1.0f);
        this.owner = s;
    }
    
    @Override
    public final void onTick() {
        // The item cap is half of the stage-2 limit, at most 92. For example, a limit of 50 gives
        // a cap of 25.
        final int n = this.owner.gameData.getItemLimit() / 2;
        int n2;
        if (n < 92) {
            n2 = n;
        }
        else {
            n2 = 92;
        }
        if (this.owner.gameData.getHiddenItems() > 0 && this.owner.items.size() < n2) {
            this.owner.spawnRandomItem();
            this.owner.gameData.addHiddenItems(-1);
            return;
        }
        // Stops the fast timer once the hidden stock runs out or the cap is reached.
        this.owner.fastTimer.stopped = true;
    }
}
