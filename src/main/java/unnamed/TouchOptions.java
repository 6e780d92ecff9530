package unnamed;

/**
 * Touch option, false until set: true runs touches on the update thread. EngineOptions keeps one
 * instance in touchOptions.
 */
public final class TouchOptions {
	// ===========================================================
	// Fields
	// ===========================================================

	 public boolean runOnUpdateThread;
}
