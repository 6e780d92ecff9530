// Stand-in for the engine's library of a pack's regions, by id.

package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's library of a pack's regions, by id.
 */
public class TexturePackTextureRegionLibrary {

	private final Map<Integer, TexturePackerTextureRegion> regions = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(final int pId, final TexturePackerTextureRegion pRegion) {
		this.regions.put(pId, pRegion);
	}

	public TexturePackerTextureRegion get(final int pId) {
		return this.regions.get(pId);
	}
}
