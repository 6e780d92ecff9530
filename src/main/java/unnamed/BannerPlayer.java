package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hodo.HodoADView;

/**
 * The one media player shared by the Hodo banner videos, and the banner command's arguments
 * (video url, position and size, landing page) that the players read.
 */
public final class BannerPlayer {
	/**
	 * This is one player for all banners. resetPlayer replaces it, so any old reference points to
	 * a released player.
	 */
	public static MediaPlayer mediaPlayer;
	/** True from the start of a prepare until its listener runs, so only one prepare runs at a time. */
	public static boolean isPreparing;
	public static String videoUrl;
	public static String positionX;
	public static String positionY;
	public static String landingPage;
	public static int width;
	public static int height;

	private BannerPlayer() {
	}

	/**
	 * Releases the old player and starts preparing videoUrl in a new one; the caller sets the
	 * prepared listener. A url that cannot be opened ends the prepare.
	 */
	public static void resetPlayer() {
		if (mediaPlayer != null) {
			// After release the old player must not be used again.
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(videoUrl);
			// prepareAsync returns at once; the prepared listener runs later.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			AdLog.error("video", "resetPlayer e=" + e);
			// No prepared listener will come, so the flag is cleared here to let the next prepare
			// start.
			isPreparing = false;
		}
	}

	/** Plays the video in the banner itself. */
	public static void showBannerVideo(HodoADView view) {
		new BannerVideoPreparer(view).start();
	}

	/** Plays the video in a splash window over the banner. */
	public static void showDoubleBannerVideo(Context context, HodoADView view) {
		new DoubleVideoPreparer(view, context).start();
	}
}
