package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The textures that are loaded; safe to use from any thread.
 */
public final class TextureManager {

	private final Set<Texture> textures = Collections.synchronizedSet(new HashSet<Texture>());

	public final void loadTexture(final Texture pTexture) {
		// A texture that is already loaded is kept once, so adding it again has no effect.
		this.textures.add(pTexture);
	}

	public final void loadTextures(final Texture... pTextures) {
		Collections.addAll(this.textures, pTextures);
	}

	public final void unloadTexture(final Texture pTexture) {
		// Removing a texture that is not loaded does nothing.
		this.textures.remove(pTexture);
	}
}
