/*
 * Loads an asset audio file into the manager's SoundPool, then wraps the returned sound id in a
 * Sound registered with that manager, so that master volume changes reach its streams.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/**
 * Makes sound effects from audio files in the assets.
 */
public final class SoundFactory {

	private static String assetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// The static base path goes before pAssetPath; an IOException from openFd goes to the
		// caller.
		try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(assetBasePath + pAssetPath)) {
			final Sound sound = new Sound(pSoundManager, pSoundManager.getSoundPool().load(descriptor, 1));
			pSoundManager.add(sound);
			return sound;
		}
	}
}
