package unnamed;

final class SlowUpdater extends Timer
{
	private GameScene owner;
	
	/**
	 * The interval is fixed at 0.1 s; the n argument is ignored.
	 */
	SlowUpdater(final GameScene s, final float n) {
        super(0.1f);
        this.owner = s;
    }
    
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
