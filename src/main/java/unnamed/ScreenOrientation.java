/*
 * Two screen orientations, landscape and portrait, used by the engine options.
 */
package unnamed;

public enum ScreenOrientation {
	LANDSCAPE, PORTRAIT
}
