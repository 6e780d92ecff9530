/*
 * Creates a prepared MediaPlayer for an asset file and wraps it in a Music at the manager's master
 * volume, then registers it so that later master volume changes reach it.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Makes music tracks from audio files in the assets.
 */
public final class MusicFactory {

	private static String assetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();
		// The static base path goes before pAssetPath, and the descriptor is closed when this
		// block ends.
		try (AssetFileDescriptor descriptor = pContext.getAssets().openFd(assetBasePath + pAssetPath)) {
			mediaPlayer.setDataSource(descriptor);
		}
		// Prepares synchronously; an IOException from here or from openFd goes to the caller.
		mediaPlayer.prepare();
		final Music music = new Music(pMusicManager, mediaPlayer);
		pMusicManager.add(music);
		return music;
	}
}
