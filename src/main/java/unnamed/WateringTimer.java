package unnamed;

final class WateringTimer extends Timer
{
	private GameScene owner;
	
	/**
	 * The interval is fixed at 0.1 s; the interval argument is ignored.
	 */
	WateringTimer(final GameScene owner, final float interval) {
        super(0.1f);
        this.owner = owner;
    }
    
    /**
     * unlockLevel is read on every tick, so a level change takes effect from the next tick.
     */
    @Override
    public final void onTick() {
        // The boolean passed to waterTree switches once unlockLevel reaches 7.
        if (this.owner.gameData.unlockLevel < 7) {
        	this.owner.waterTree(false);
            return;
        }
        this.owner.waterTree(true);
    }
}
