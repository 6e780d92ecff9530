package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welmelor.lib.YoActivity;

import org.junit.Test;

/**
 * The start: the logo, the loading, then GameScene on a fresh save. Run alone it prints the scene
 * it reached and the labels (the README's start command).
 */
public class StartTest extends GameTest {

	@Test
	public void startReachesGameSceneWithFreshSave() {
		start();
		// A lone run prints the scene it reached before any assert can stop it.
		System.out.println("Scene: " + game.getClass().getSimpleName() + ", gold " + text(game, "goldLabel") + ", apples " + text(game, "appleLabel") + ", water " + text(game, "waterLabel"));
		// The engine must show GameScene's scene, not the logo's.
		assertSame(game.scene, YoActivity.engine.getScene());
		assertEquals("0", text(game, "goldLabel"));
		assertEquals("0", text(game, "appleLabel"));
		// A fresh save starts with 100 water and no gold or apples.
		assertEquals("100", text(game, "waterLabel"));
		// Level 0 needs no exp: its target is met.
		assertEquals(1f, game.gameData.getExpRatio(), 0);
		// The background music already plays once GameScene shows.
		assertTrue(activity.getMusic("MusicBgm").mediaPlayer.isPlaying());
		// The logo's progress bar is taken off the shared camera.
		assertNull(YoActivity.getCamera().getHUD());
	}
}
