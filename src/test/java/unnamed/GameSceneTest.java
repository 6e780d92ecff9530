/*
 * Drives a started game through simulated touches, tilts, pauses and the engine clock, then checks
 * the game data, visible sprites, played sounds and saved values that each action should change.
 * The helpers act on the shared game: pressCan and releaseCan touch the water can, growTree holds
 * the can until unlock level 7, doneItem waits until the first item's animation is done, and
 * allItemsAre forces every item to one stage so the reward is known. Tests that depend on time
 * away first write a past timestamp into the save, then resume or tick.
 */
package unnamed;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Item;
import com.google.analytics.tracking.android.Transaction;
import com.welmelor.goldTree.R;
import com.welmelor.lib.YoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The jobs of the game scene, played through touches, tilts and the engine's clock.
 */
public class GameSceneTest extends GameTest {

	private Sprite sprite(String name) {
		return get(game, name);
	}

	private void pressCan() {
		// The point 365,690 lies on the water can, and a down touch there starts watering, as the
		// first test checks.
		touch(ACTION_DOWN, 365, 690);
	}

	private void releaseCan() {
		touch(ACTION_UP, 365, 690);
	}

	/** Waters the tree until it is full grown. */
	private void growTree() {
		pressCan();
		// Blocks on the engine clock until watering has raised the unlock level to 7, the full
		// tree. The can is released afterwards, since watering goes on until release.
		waitFor(() -> game.gameData.unlockLevel == 7);
		releaseCan();
	}

	private AnimatedSprite doneItem() {
		// Callers tap or count the returned item, so this waits until the first item exists and
		// its animation reports done.
		waitFor(() -> !game.items.isEmpty() && ((AnimatedSprite) game.items.get(0)).isDone());
		return (AnimatedSprite) game.items.get(0);
	}

	private void allItemsAre(int stage) {
		// Sets every item, not only the tapped one, so the stage is known whichever item a touch
		// or tilt reaches.
		for (Object item : game.items) {
			((AnimatedSprite) item).setItemType(stage);
		}
	}

	private static String minutesAgo(int minutes) {
		// The timestamp uses semicolons between hours, minutes and seconds. The 60000L literal
		// makes the product long, so long spans do not overflow int.
		return new SimpleDateFormat("yyyy-MM-dd HH;mm;ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
	}

	@Test
	public void wateringSpendsWaterGrowsTheTreeAndStopsOnRelease() {
		start();
		Sound water = sound("SeWater");
		pressCan();
		assertPlayed(water);
		assertTrue(game.watering);
		assertTrue(game.waterSprite.isVisible());
		// After 0.3 s of watering, some of the 100 units of water are spent and the first tree
		// stage shows.
		play(0.3);
		assertTrue(game.gameData.getWater() < 100);
		assertTrue(game.tree1Sprite.isVisible());
		// The tree goes through stages: level 2 shows the second tree, and level 7 shows the full
		// one with its experience bar.
		waitFor(() -> game.gameData.unlockLevel == 2);
		assertTrue(game.tree2Sprite.isVisible());
		waitFor(() -> game.gameData.unlockLevel == 7);
		assertTrue(game.treeSprite.isVisible());
		assertTrue(game.expBarSprite.isVisible());
		// At the full tree each water gives 100 exp: the first one levels up.
		waitFor(() -> game.gameData.getSkillPoints() > 0);
		releaseCan();
		// The water sound's stream id is back at 0 after release.
		assertEquals(0, water.streamId);
		assertFalse(game.watering);
		assertFalse(game.waterSprite.isVisible());
		// Releasing puts the can back at x 290.
		assertEquals(290, sprite("waterCanSprite").getX(), 0);
		int left = game.gameData.getWater();
		play(0.5);
		// Once the can is released water only refills, so after 0.5 s it is at least what was
		// left.
		assertTrue(game.gameData.getWater() >= left);
	}

	@Test
	public void ticksRefillWaterAndSpawnItemsUpToTheCapsThenHiddenOnesComeBack() {
		start();
		game.gameData.addWater(-50);
		// From 100, taking 50 leaves 50, and three seconds of ticks refill about one unit a
		// second, so 53 within 1.
		play(3);
		assertEquals(53, game.gameData.getWater(), 1);
		// Half of the item limit shows, the rest is kept hidden up to the limit.
		play(12);
		assertEquals(5, game.items.size());
		assertEquals(5, game.gameData.getHiddenItems());
		allItemsAre(0);
		// Stage 0 is gold. Tapping the done item removes it from the shown list, leaving 4.
		tap(doneItem());
		assertEquals(4, game.items.size());
		// The freed room is filled again on the next ticks.
		play(2.5);
		assertEquals(5, game.items.size());
		// Shown plus hidden is back at the limit of 10.
		assertEquals(10, game.items.size() + game.gameData.getHiddenItems());
	}

	@Test
	public void touchCollectsGoldAppleAndBugWithTheirSounds() {
		start();
		play(4);
		// Stage 0 gives gold and stage 1 an apple, both with the coin sound. Stage 2 is a bug,
		// which gives neither and plays its own sound.
		int[] stages = { 0, 1, 2 };
		String[] sounds = { "SeCoin", "SeCoin", "SeBug" };
		for (int i = 0; i < 3; i++) {
			int gold = game.gameData.getGold(), apples = game.gameData.getApple(), items = game.items.size();
			Sound sound = sound(sounds[i]);
			AnimatedSprite item = doneItem();
			// The stage is set after doneItem returns, so the waited item and every other item
			// carry this loop's stage.
			allItemsAre(stages[i]);
			tap(item);
			assertEquals(items - 1, game.items.size());
			assertEquals(gold + (i == 0 ? 1 : 0), game.gameData.getGold());
			assertEquals(apples + (i == 1 ? 1 : 0), game.gameData.getApple());
			assertPlayed(sound);
		}
		// One gold and one apple were gathered, so each label reads 1.
		assertEquals("1", text(game, "goldLabel"));
		assertEquals("1", text(game, "appleLabel"));
	}

	@Test
	public void tiltCollectsEveryThirdSwingPastSevenAtTheFullTree() {
		start();
		play(3);
		tilt(-9, 0, 0);
		tilt(9, 0, 0);
		tilt(-9, 0, 0);
		// Before the tree is full grown, these swings give no gold.
		assertEquals(0, game.gameData.getGold());
		growTree();
		doneItem();
		allItemsAre(0);
		int items = game.items.size();
		tilt(-3, 0, 0);
		tilt(-9, 0, 0);
		tilt(-9, 0, 0);
		tilt(9, 0, 0);
		// After these four readings nothing is collected yet.
		assertEquals(0, game.gameData.getGold());
		tilt(0, 0, -9);
		// The z-axis reading of -9 counts as well and collects one gold item.
		assertEquals(1, game.gameData.getGold());
		assertEquals(items - 1, game.items.size());
	}

	@Test
	public void levelUpGivesAPointTheSoundAndTheGlow() {
		start();
		Sound levelUp = sound("SeLevelUp");
		growTree();
		// The glow stays hidden until a level up after the tree is grown.
		assertFalse(game.lightSprite.isVisible());
		pressCan();
		waitFor(() -> game.gameData.getSkillPoints() > 0);
		releaseCan();
		assertPlayed(levelUp);
		assertTrue(game.lightSprite.isVisible());
	}

	@Test
	public void upgradeWindowBuysASkillWithPointAndGoldOrRefuses() {
		start();
		growTree();
		pressCan();
		// Waters until there are at least two skill points, then stops the can.
		waitFor(() -> game.gameData.getSkillPoints() >= 2);
		releaseCan();
		PopupWindow window = (PopupWindow) Registry.getInstance().map.get("UpgradeWindow");
		SpriteButton upgrade = get(game, "upgradeButton3");
		// No gold: the price shows red and the skill is refused.
		tap(findUpgradeWindowButton());
		assertSame(window, game.scene.getChildScene());
		assertEquals("LV 0", game.skill3LevelLabel.getText());
		assertEquals("1", game.skill3PriceLabel.getText());
		assertEquals(1f, game.skill3PriceLabel.getRed(), 0);
		Sound forbid = sound("SeForbid");
		tap(upgrade);
		assertPlayed(forbid);
		assertEquals(0, game.gameData.getSkill3Level());
		// Closing removes the child scene, so the next tap on the bar reopens the window from the
		// game scene.
		tap(find(window, UpgradeCloseButton.class));
		assertNull(game.scene.getChildScene());
		// With gold and a point the skill is bought.
		game.gameData.addGold(10);
		tap(findUpgradeWindowButton());
		int points = game.gameData.getSkillPoints();
		Sound buy = sound("SeUpgrade");
		tap(upgrade);
		assertPlayed(buy);
		// The level 0 price of 1 gold is taken, leaving 9 of 10.
		assertEquals(9, game.gameData.getGold());
		assertEquals(1, game.gameData.getSkill3Level());
		assertEquals(points - 1, game.gameData.getSkillPoints());
		assertEquals("LV 1", game.skill3LevelLabel.getText());
		// The next price rises to 2, and the new level is saved under s3.
		assertEquals("2", game.skill3PriceLabel.getText());
		assertEquals(1, game.saveData.getInt("s3"));
		// Without points it is refused again, though the gold would pay.
		game.gameData.skillPoints.reset(0);
		forbid = sound("SeForbid");
		tap(upgrade);
		assertPlayed(forbid);
		assertEquals(1, game.gameData.getSkill3Level());
	}

	private SpriteButton findUpgradeWindowButton() {
		return find(sprite("expBarSprite"), UpgradeWindowButton.class);
	}

	@Test
	public void feedingAfterTheCooldownSpendsGoldForExpAndHidesTheButton() {
		start();
		growTree();
		// Eight hours and one minute ago puts the last feeding just past the cooldown, so the food
		// button shows within the next 1.1 s.
		game.saveData.putString("oldF", minutesAgo(8 * 60 + 1));
		play(1.1);
		assertTrue(game.foodButton.isVisible());
		PopupWindow window = (PopupWindow) Registry.getInstance().map.get("WarringWindow");
		// Without gold to pay, the food button opens the warning window instead of feeding.
		tap(game.foodButton);
		assertSame(window, game.scene.getChildScene());
		tap(find(window, CloseButton.class));
		assertNull(game.scene.getChildScene());
		game.gameData.addGold(500);
		Sound food = sound("SeFood");
		tap(game.foodButton);
		float expRatio = game.gameData.getExpRatio();
		int points = game.gameData.getSkillPoints();
		tap(find(window, FeedButton.class));
		assertPlayed(food);
		// With 500 added, 200 remains, so the feed took 300 gold.
		assertEquals(200, game.gameData.getGold());
		// The experience rose, or it passed the bar and gave a new skill point.
		assertTrue(game.gameData.getSkillPoints() > points || game.gameData.getExpRatio() > expRatio);
		assertFalse(game.foodButton.isVisible());
		assertNull(game.scene.getChildScene());
		// Feeding restarts the cooldown, so another 1.1 s leaves the button hidden.
		play(1.1);
		assertFalse(game.foodButton.isVisible());
	}

	@Test
	public void speakerMutesAndUnmutesAndKeepsTheSettingForTheNextStart() {
		start();
		TiledButton speaker = get(game, "audioButton");
		assertTrue(YoActivity.engine.getMusicManager().getMasterVolume() > 0);
		// A tap mutes music and sounds together and turns the speaker to tile 1.
		tap(speaker);
		assertEquals(0, YoActivity.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(0, YoActivity.engine.getSoundManager().getMasterVolume(), 0);
		assertEquals(1, ((TiledSprite) speaker).getTileIndex());
		// A new start keeps both the mute and the speaker tile.
		start();
		speaker = get(game, "audioButton");
		assertEquals(0, YoActivity.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(1, ((TiledSprite) speaker).getTileIndex());
		tap(speaker);
		// Unmuting sets both volumes to 1 and the tile back to 0.
		assertEquals(1, YoActivity.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(1, YoActivity.engine.getSoundManager().getMasterVolume(), 0);
		assertEquals(0, ((TiledSprite) speaker).getTileIndex());
	}

	@Test
	public void brokenSavesGiveTheirCodeReportAndSystemWindowText() throws Exception {
		start();
		File save = new File(Environment.getExternalStorageDirectory(), "Android/data/com.welmelor/goldTree/save.sav");
		// Code 2: the card is removed, so the save on it is not read.
		String[] contents = { "gold:5:i\n", null, "gold:many:i\n", "gold:5:i\n" };
		int[] codes = { 2, 6, 8, 5 };
		String[] texts = { activity.getString(R.string.textError2), activity.getString(R.string.textError6), "", activity.getString(R.string.textError5) };
		for (int i = 0; i < 4; i++) {
			controller.pause();
			// The file exists again after each pause, even after the previous case deleted it.
			assertTrue(save.isFile());
			ShadowEnvironment.setExternalStorageState(codes[i] == 2 ? Environment.MEDIA_REMOVED : Environment.MEDIA_MOUNTED);
			if (contents[i] == null) {
				assertTrue(save.delete());
			} else {
				Files.writeString(save.toPath(), contents[i]);
			}
			// Cleared so that only this start's reports are checked.
			EasyTracker.getTracker().transactions.clear();
			start();
			assertEquals(codes[i], game.saveData.errorCode);
			// 12.5 s lets the timed error report run.
			play(12.5);
			List<String> reports = new ArrayList<String>();
			for (Transaction transaction : EasyTracker.getTracker().transactions) {
				for (Item item : transaction.getItems()) {
					reports.add(item.getCategory() + ":" + item.getSku());
				}
			}
			assertTrue(reports.toString(), reports.contains("Error Code EX:erX" + codes[i]));
			// The ErX05 log report comes only with code 5. The listener report checked next comes
			// with every other code.
			assertEquals(codes[i] == 5, reports.stream().anyMatch(report -> report.startsWith("ErX05 Log:")));
			// Load failures reach the save's error listener.
			String heard = codes[i] == 2 ? "exception:onNoSDCard" : "exception:onLoadFail";
			assertEquals(codes[i] != 5, reports.stream().anyMatch(report -> report.startsWith(heard)));
			PopupWindow window = (PopupWindow) Registry.getInstance().map.get("SystemWindow");
			tap(find(game.scene, SystemWindowButton.class));
			assertSame(window, game.scene.getChildScene());
			assertEquals(texts[i], find(window, Text.class).getText());
		}
		// The last case's save of 5 gold is what the label shows.
		assertEquals("5", text(game, "goldLabel"));
	}

	@Test
	public void timeAwayGrowsItemsAndRefillsWaterOnce() {
		start();
		play(3);
		// Taking 60 leaves 40 water before the pause.
		game.gameData.addWater(-60);
		controller.pause();
		int items = game.items.size();
		// The counts of each item kind saved on pause add up to the shown items.
		assertEquals(items, game.saveData.getInt("Egold") + game.saveData.getInt("Eapple") + game.saveData.getInt("Ebug"));
		// Backdating oldT by three minutes makes the resume count three minutes away.
		game.saveData.putString("oldT", minutesAgo(3));
		controller.resume();
		// Three minutes at one item a minute, and a full tank.
		int grown = items + 3;
		assertEquals(grown, game.items.size() + game.gameData.getHiddenItems());
		assertEquals(100, game.gameData.getWater());
		game.gameData.addWater(-60);
		controller.pause();
		// A second pause and resume with no time passed adds no items and no water, so the water
		// stays at 40 within 1.
		controller.resume();
		assertEquals(grown, game.items.size() + game.gameData.getHiddenItems());
		assertEquals(40, game.gameData.getWater(), 1);
		// A new start rebuilds the items that were left on the tree, and a saved text keeps its colons.
		game.saveData.putString("note", "http://a:b");
		controller.pause();
		int shown = game.items.size();
		// A fresh start rebuilds the items from the save, so the shown count matches the count at
		// the pause.
		start();
		assertEquals(shown, game.items.size());
		assertEquals("http://a:b", game.saveData.getString("note"));
	}
}
