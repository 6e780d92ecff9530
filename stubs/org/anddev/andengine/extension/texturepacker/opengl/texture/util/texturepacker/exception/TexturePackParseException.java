// Stand-in for the engine's error on a texture pack that cannot be read.

package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/**
 * Stand-in for the engine's error on a texture pack that cannot be read.
 */
public class TexturePackParseException extends Exception {

	public TexturePackParseException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
