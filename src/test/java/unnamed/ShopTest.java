/*
 * Tests the shop flow against the local GameServerStub. Each test plays from start() or
 * openShop(), taps on-screen buttons at their centres, and checks the child scene shown, the
 * requests the stub recorded and the intents that were started. The version check is expected to
 * run at most once per process, whatever the number of taps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;

import com.welmelor.goldTree.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The shop: the version check from GameScene, picking a game, and trading gold to it.
 */
public class ShopTest extends GameTest {

	@Test
	public void shopButtonOpensTheShopOnlyWithNetworkStorageAndANewEnoughVersion() throws Exception {
		// No version page answers: the no-internet window shows.
		System.setProperty("version.url", "http://127.0.0.1:9/version/");
		start();
		tapShopButton();
		// The test waits here because this window appears only after the request has failed.
		waitFor(() -> game.scene.getChildScene() == window("NoInternetWindow"));
		tap(find(window("NoInternetWindow"), NoInternetCloseButton.class));
		// start() after startServer is a new process that reads the stub's version URL.
		startServer(1);
		start();
		ConnectivityManager network = (ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		// With no active network, the no-internet window shows at once and no request is sent.
		shadowOf(network).setActiveNetworkInfo(null);
		tapShopButton();
		assertSame(window("NoInternetWindow"), game.scene.getChildScene());
		tap(find(window("NoInternetWindow"), NoInternetYesButton.class));
		// Yes closes the window here, just as Close does.
		assertNull(game.scene.getChildScene());
		tapShopButton();
		tap(find(window("NoInternetWindow"), NoInternetCloseButton.class));
		assertNull(game.scene.getChildScene());
		// Neither tap sent a request while the network was gone.
		assertTrue(server.getRequests().isEmpty());

		shadowOf(network).setActiveNetworkInfo(connected);
		// The network is back but storage is removed. The version check now runs and is answered,
		// and the SD window follows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tapShopButton();
		waitFor(() -> game.scene.getChildScene() == window("NoSDWindow"));
		assertEquals("[GET /version/goldTree.html]", server.getRequests().toString());
		tap(find(window("NoSDWindow"), NoSDCloseButton.class));
		assertNull(game.scene.getChildScene());
		// The answer is kept: no second request.
		tapShopButton();
		assertSame(window("NoSDWindow"), game.scene.getChildScene());
		// Yes goes on to the shop although storage is still removed, and it uses the answer
		// already held.
		tap(find(window("NoSDWindow"), NoSDYesButton.class));
		shown("ShopScene");
		assertEquals(1, server.getRequests().size());
	}

	@Test
	public void tooOldAppGetsTheVersionWindowWhoseYesOpensItsMarketPage() throws Exception {
		// Minimum version 2 is above this app's version, so the shop stays closed.
		startServer(2);
		start();
		tapShopButton();
		PopupWindow version = window("VersionWindow");
		waitFor(() -> game.scene.getChildScene() == version);
		tap(find(version, VersionNoButton.class));
		assertNull(game.scene.getChildScene());
		tapShopButton();
		tap(find(version, VersionCloseButton.class));
		assertNull(game.scene.getChildScene());
		tapShopButton();
		tap(find(version, UpdateButton.class));
		assertEquals("market://details?id=com.welmelor.goldTree", nextStartedUri());
		// Three taps made only one request.
		assertEquals(1, server.getRequests().size());
	}

	@Test
	public void pickedGameTooOldForTheShopOpensItsMarketPageNewEnoughOpensItsShop() throws Exception {
		installGame("bigRpg", 35);
		ShopScene shop = openShop();
		// Only the installed game is shown at full alpha.
		for (String button : new String[] { "walletButton", "bigRpgButton", "musicBoxButton", "soybeanButton", "attackTitan2Button" }) {
			// Only bigRpg is installed, so every other button, the wallet included, is at alpha
			// 0.5. The delta of 0 requires an exact match.
			assertEquals(button, button.equals("bigRpgButton") ? 1f : 0.5f, GameTest.<SpriteButton>get(shop, button).getAlpha(), 0);
		}
		tap((Shape) get(shop, "bigRpgButton"));
		PopupWindow wrong = window("WrongVersionWindow");
		// Version 35 is too old for the shop, so the window shows at once without any wait.
		assertSame(wrong, shop.scene.getChildScene());
		tap(find(wrong, WrongVersionYesButton.class));
		assertNull(shop.scene.getChildScene());
		assertEquals("market://details?id=com.welmelor.bigRpg", nextStartedUri());

		// The shop is not reopened; the next tap reads version 36 and opens the game's shop
		// window.
		installGame("bigRpg", 36);
		tap((Shape) get(shop, "bigRpgButton"));
		Sprite shopWindow = get(shop, "shopWindow");
		assertTrue(shopWindow.isShown());
		assertEquals(100, shopWindow.getY(), 0);
		assertEquals(activity.getString(R.string.textBigRpg), GameTest.<TextLabel>get(shop, "shopTitleLabel").getText());
	}

	@Test
	public void tradeTakesTheGoldIntoTheGamesShareFileThenReceiveLaunchesIt() throws Exception {
		installGame("bigRpg", 36);
		ShopScene shop = openShop();
		// This gives 50 gold to trade from.
		game.gameData.addGold(50);
		tap((Shape) get(shop, "bigRpgButton"));
		tap(find(get(shop, "shopWindow"), GoldEditButton.class));
		PopupWindow keypad = window("InputWindow");
		assertSame(keypad, shop.scene.getChildScene());
		for (int digit : new int[] { 1, 2 }) {
			tap(key(keypad, digit));
		}
		// Digits append, so 1 then 2 give "12". The total is the input times 1000, which makes
		// 12000.
		assertEquals("12", shop.goldInput.getText());
		assertEquals(activity.getString(R.string.textTotal) + " 12000", shop.goldTotalLabel.getText());
		tap(find(keypad, ResetInputButton.class));
		assertEquals("0", shop.goldInput.getText());
		// After the reset, 9 is the new amount.
		tap(key(keypad, 9));
		tap(find(keypad, InputOkButton.class));
		assertNull(shop.scene.getChildScene());
		Sound buy = sound("SeBuy");
		tap(shop.exchangeButton);
		assertPlayed(buy);
		// Trading 9 takes 50 - 9 = 41 gold and writes 9 × 1000 = 9000 into bigRpg's share file.
		assertEquals(41, game.gameData.getGold());
		assertEquals(9000, shop.currentShare.load().getInt("BigRpgGoldShare"));
		assertTrue(shop.receiveButton.isVisible());
		tap(shop.receiveButton);
		// Receive starts a launch intent with no data, so its package name comes back.
		assertEquals("com.welmelor.bigRpg", nextStartedUri());
		assertFalse(GameTest.<Sprite>get(shop, "shopWindow").isShown());

		tap(find(get(shop, "mainWindow"), BackToGameButton.class));
		shown("GameScene");
		tapShopButton();
		shown("ShopScene");
		// The back key leaves the shop for GameScene, the same as the back button above.
		shop.onKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shown("GameScene");
	}
}
