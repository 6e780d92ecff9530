// Stand-in for the engine's texture pack: the atlas texture and its regions.

package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import unnamed.Texture;

/**
 * Stand-in for the engine's texture pack: the atlas texture and its regions.
 */
public class TexturePack {

	private final Texture texture;
	private final TexturePackTextureRegionLibrary library;

	public TexturePack(final Texture pTexture, final TexturePackTextureRegionLibrary pLibrary) {
		this.texture = pTexture;
		this.library = pLibrary;
	}

	public Texture getTexture() {
		return this.texture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return this.library;
	}
}
