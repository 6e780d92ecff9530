package unnamed;

/**
 * Touch option, false until set: true runs touches on the update thread. EngineOptions keeps one
 * instance in touchOptions.
 */
public final class TouchState {
	// ===========================================================
	// Fields
	// ===========================================================

	 public boolean runOnUpdateThread;
}
