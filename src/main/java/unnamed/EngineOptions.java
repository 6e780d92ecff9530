package unnamed;

/**
 * More customized EngineOption
 *
 */
public final class EngineOptions{
	private int superHack=0;

	// ===========================================================
	// Fields
	// ===========================================================

	public final boolean enabled;

	public final ScreenOrientation orientation;
	public final ResolutionPolicy resolutionPolicy;

	public final Engine2 engine;
	/**
	 * Final references: code that reads touchState or lockState always sees the same object.
	 */
	public final TouchState touchState =new TouchState();
	public final PauseState lockState =new PauseState();
	/**
	 * The constructor's pFullscreen is not stored, so this stays false unless set directly.
	 */
	public boolean fullscreen;
	///for wakelocking screen
	public WakeLockLevel wakeLock= WakeLockLevel.SCREEN_BRIGHT;

	public boolean musicEnabled;

	// ===========================================================
	// Constructors
	// ===========================================================

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final ResolutionPolicy pResolutionPolicy, final Engine2 pEngine) {
		// Always true; no constructor path sets it otherwise.
		this.enabled = true;
		this.orientation = pScreenOrientation;
		this.resolutionPolicy=pResolutionPolicy;
		this.engine = pEngine;
	}


}
