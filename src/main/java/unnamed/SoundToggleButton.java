package unnamed;

final class SoundToggleButton extends TiledButton
{
	private GameScene owner;
	private boolean soundOn;
	
	SoundToggleButton(final GameScene owner, final BaseScene baseScene, final float x, final float y, final TiledTextureRegion tiledTextureRegion) {
        super(baseScene, 20.0f, 515.0f, tiledTextureRegion);
        this.owner = owner;
        // Shows the tile of the saved sound setting; it needs the owner, so it runs once it is set.
        onClick();
    }
    
    /**
     * Syncs the tile to the owner's real sound state: tile 0 means on, tile 1 means off.
     */
    @Override
    public final void onClick() {
        this.soundOn = this.owner.isSoundEnabled();
        if (this.soundOn) {
            this.setTileIndex(0);
            return;
        }
        this.setTileIndex(1);
    }
    
    /**
     * Toggles the local copy, so onClick must run first to keep it in line with the owner; the
     * field starts false.
     */
    @Override
    public final void onPress() {
        this.soundOn = !this.soundOn;
        this.owner.setSoundEnabled(this.soundOn);
        if (this.soundOn) {
            this.setTileIndex(0);
        }
        else {
            this.setTileIndex(1);
        }
        this.owner.playSound("SeClick");
    }
}
