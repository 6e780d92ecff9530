/*
 * Builds stroke fonts from TrueType files in the app's assets; the typeface and every size, colour
 * and stroke setting go straight into a new StrokeFont.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Makes fonts from TrueType files in the assets.
 */
public final class FontFactory {

	private static String assetBasePath = "";

	private FontFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static StrokeFont createStrokeFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, final boolean pStrokeOnly) {
		// The static base path, shared by all calls, is put in front of pAssetPath, so
		// setAssetBasePath must run before the fonts that need it are made.
		final Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), assetBasePath + pAssetPath);
		return new StrokeFont(pTexture, typeface, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor, pStrokeOnly);
	}
}
