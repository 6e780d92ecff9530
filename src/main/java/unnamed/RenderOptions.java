package unnamed;

/**
 * Render option, false at start; EngineOptions keeps one instance in renderOptions.
 */
public final class RenderOptions {
	// ===========================================================
	// Fields
	// ===========================================================

	 public boolean disableExtensionVertexBufferObjects=false;
	
}
