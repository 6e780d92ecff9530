package unnamed;

/**
 * Mutable pause flag, false at start; EngineOptions keeps one instance in lockState.
 */
public final class PauseState {
	// ===========================================================
	// Fields
	// ===========================================================

	 public boolean paused=false;
	
}
