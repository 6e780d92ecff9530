package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Makes texture regions from PNG images in the assets, sized from the image.
 */
public final class TextureFactory {

	private static String assetBasePath = "";

	private TextureFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/** A region at (pTextureX, pTextureY) of pTexture, as large as the PNG image pAssetPath. */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		try (InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath)) {
			final DataInputStream data = new DataInputStream(in);
			// The PNG header: 8 signature bytes, then the IHDR chunk's length and type, then width
			// and height.
			data.skipBytes(16);
			// readInt is big-endian, which is how PNG stores these fields, so the width is read
			// directly.
			final int width = data.readInt();
			final int height = data.readInt();
			// Only the header is read here. The region is as large as the image.
			return new TextureRegion(pTexture, pTextureX, pTextureY, width, height);
		} catch (final IOException e) {
			// A missing or short file becomes an unchecked exception that carries the full path.
			throw new IllegalArgumentException("Cannot read image asset " + assetBasePath + pAssetPath, e);
		}
	}
}
