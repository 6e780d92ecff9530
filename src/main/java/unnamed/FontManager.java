/*
 * Holds every loaded font in a list that can change while it is read; loading the same font twice
 * stores it twice.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fonts that are loaded.
 */
public final class FontManager {

	private final List<Font> fonts = new CopyOnWriteArrayList<Font>();

	public final void loadFont(final Font pFont) {
		this.fonts.add(pFont);
	}
}
