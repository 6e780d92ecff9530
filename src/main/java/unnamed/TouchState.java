package unnamed;

/**
 * Mutable touch flag, false until set; EngineOptions keeps one instance in touchState.
 */
public final class TouchState {
	// ===========================================================
	// Fields
	// ===========================================================

	 public boolean touched;
}
