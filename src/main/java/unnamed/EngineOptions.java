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

	public final Camera camera;
	/**
	 * Final references: code that reads touchOptions or renderOptions always sees the same object.
	 */
	public final TouchOptions touchOptions =new TouchOptions();
	public final RenderOptions renderOptions =new RenderOptions();
	/**
	 * The constructor's pFullscreen is not stored, so this stays false unless set directly.
	 */
	public boolean fullscreen;
	///for wakelocking screen
	public WakeLockLevel wakeLock= WakeLockLevel.SCREEN_BRIGHT;

	/** The engine makes its music and sound managers only when these ask for them. */
	public boolean needsMusic;
	public boolean needsSound;

	// ===========================================================
	// Constructors
	// ===========================================================

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final ResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		// Always true; no constructor path sets it otherwise.
		this.enabled = true;
		this.orientation = pScreenOrientation;
		this.resolutionPolicy=pResolutionPolicy;
		this.camera = pCamera;
	}


}
