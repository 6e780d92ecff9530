// Stand-in for the engine's region of a texture pack.

package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import unnamed.Texture;
import unnamed.TextureRegion;

/**
 * Stand-in for the engine's region of a texture pack.
 */
public class TexturePackerTextureRegion extends TextureRegion {

	public TexturePackerTextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
	}
}
