/*
 * Places a shop button at (15, 595) that plays the click sound and then checks for a network
 * connection and then the version. A cached SessionState result goes straight to
 * VersionResultHandler. Otherwise a new UrlFetcher thread queries instance.store and reports back
 * through VersionCheckCallback.
 */
package unnamed;

public final class ShopButton extends SpriteButton
{
	private GameScene owner;
	
	ShopButton(final GameScene owner, final BaseScene baseScene, final float buttonX, final float buttonY, final TextureRegion textureRegion) {
        super(baseScene, 15.0f, 595.0f, textureRegion);
        this.owner = owner;
    }
    
    /**
     * Static accessor that hands out the button's private owner scene.
     */
    public static GameScene getOwner(final ShopButton button) {
        return button.owner;
    }
    
    /**
     * Without a network connection, the no-internet window shows instead of the version check.
     */
    @Override
    public final void onClick() {
        this.owner.playSound("SeClick");
        if (this.owner.isNetworkAvailable()) {
            final SessionState instance = SessionState.getInstance();
            final VersionResultHandler versionResultHandler = new VersionResultHandler(this);
            // While checked is false, each click starts another fetch thread.
            if (instance.checked) {
                versionResultHandler.onVersionResult(instance.versionOk);
                return;
            }
            new Thread(new UrlFetcher(instance.store, new VersionCheckCallback(instance, versionResultHandler))).start();
            return;
        }
        this.owner.showWindow("NoInternetWindow");
    }
}
