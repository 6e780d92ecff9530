package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;

import com.welmelor.goldTree.R;
import com.welmelor.stubs.GameServerStub;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The shop: the version check from GameScene, picking a game, and trading gold to it.
 */
public class ShopTest extends GameTest {

	protected GameServerStub server;

	protected void startServer(int minimumVersion) throws Exception {
		server = new GameServerStub(minimumVersion);
		server.start();
		System.setProperty("version.url", server.getBaseUrl() + "version/");
		System.setProperty("wallet.url", server.getBaseUrl() + "php/");
		System.setProperty("coin.host", "127.0.0.1");
	}

	@After
	public void stopServer() throws Exception {
		System.clearProperty("version.url");
		System.clearProperty("wallet.url");
		System.clearProperty("coin.host");
		if (server != null) {
			server.stop();
		}
	}

	/** Installs com.welmelor.<key> on the device with a launcher activity. */
	static void installGame(String key, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.welmelor." + key;
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		shadowOf(context().getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(info.packageName, info.packageName + ".Main");
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	protected PopupWindow window(String key) {
		return (PopupWindow) Registry.getInstance().map.get(key);
	}

	protected void tapShopButton() {
		tap((Shape) get(game, "shopButton"));
	}

	/** Waits until the named scene is shown. */
	protected <T extends BaseScene> T shown(String name) {
		BaseScene scene = activity.getScene(name);
		waitFor(() -> activity.currentScene == scene && com.welmelor.lib.YoActivity.engine.getScene() == scene.scene);
		@SuppressWarnings("unchecked")
		T shown = (T) scene;
		return shown;
	}

	protected String nextStartedUri() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getData() == null ? intent.getComponent().getPackageName() : intent.getData().toString();
	}

	@Test
	public void shopButtonOpensTheShopOnlyWithNetworkStorageAndANewEnoughVersion() throws Exception {
		startServer(1);
		start();
		ConnectivityManager network = (ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		tapShopButton();
		assertSame(window("NoInternetWindow"), game.scene.getChildScene());
		tap(GameSceneTest.findButton(window("NoInternetWindow"), RetryButton.class));
		assertNull(game.scene.getChildScene());
		tapShopButton();
		tap(GameSceneTest.findButton(window("NoInternetWindow"), HomeButton.class));
		assertNull(game.scene.getChildScene());
		assertTrue(server.getRequests().isEmpty());

		shadowOf(network).setActiveNetworkInfo(connected);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tapShopButton();
		waitFor(() -> game.scene.getChildScene() == window("NoSDWindow"));
		assertEquals("[GET /version/goldTree.html]", server.getRequests().toString());
		tap(GameSceneTest.findButton(window("NoSDWindow"), BackButton.class));
		assertNull(game.scene.getChildScene());
		// The answer is kept: no second request.
		tapShopButton();
		assertSame(window("NoSDWindow"), game.scene.getChildScene());
		tap(GameSceneTest.findButton(window("NoSDWindow"), ShopButton.class));
		shown("ShopScene");
		assertEquals(1, server.getRequests().size());
	}

	@Test
	public void tooOldAppGetsTheVersionWindowWhoseYesOpensItsMarketPage() throws Exception {
		startServer(2);
		start();
		tapShopButton();
		PopupWindow version = window("VersionWindow");
		waitFor(() -> game.scene.getChildScene() == version);
		tap(GameSceneTest.findButton(version, OptionsButton.class));
		assertNull(game.scene.getChildScene());
		tapShopButton();
		tap(GameSceneTest.findButton(version, ExitButton.class));
		assertNull(game.scene.getChildScene());
		tapShopButton();
		tap(GameSceneTest.findButton(version, SaveButton.class));
		assertEquals("market://details?id=com.welmelor.goldTree", nextStartedUri());
		assertEquals(1, server.getRequests().size());
	}

	protected ExchangeScene openShop() throws Exception {
		startServer(1);
		start();
		tapShopButton();
		return shown("ShopScene");
	}

	@Test
	public void pickedGameTooOldForTheShopOpensItsMarketPageNewEnoughOpensItsShop() throws Exception {
		installGame("bigRpg", 35);
		ExchangeScene shop = openShop();
		for (String button : new String[] { "walletButton", "bigRpgButton", "musicBoxButton", "soybeanButton", "attackTitan2Button" }) {
			assertEquals(button, 1f, GameTest.<Button2>get(shop, button).getAlpha(), 0);
		}
		tap((Shape) get(shop, "bigRpgButton"));
		PopupWindow wrong = window("WrongVersionWindow");
		assertSame(wrong, shop.scene.getChildScene());
		tap(GameSceneTest.findButton(wrong, ConfirmSwapButton.class));
		assertNull(shop.scene.getChildScene());
		assertEquals("market://details?id=com.welmelor.bigRpg", nextStartedUri());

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
		ExchangeScene shop = openShop();
		game.gameData.addGold(50);
		tap((Shape) get(shop, "bigRpgButton"));
		tap(GameSceneTest.findButton(get(shop, "shopWindow"), ModeOneButton.class));
		PopupWindow keypad = window("InputWindow");
		assertSame(keypad, shop.scene.getChildScene());
		for (int digit : new int[] { 1, 2 }) {
			tap(key(keypad, digit));
		}
		assertEquals("12", shop.goldInput.getText());
		assertEquals(activity.getString(R.string.textTotal) + " 12000", shop.goldTotalLabel.getText());
		tap(GameSceneTest.findButton(keypad, ResetInputButton.class));
		assertEquals("0", shop.goldInput.getText());
		tap(key(keypad, 9));
		tap(GameSceneTest.findButton(keypad, InputOkButton.class));
		assertNull(shop.scene.getChildScene());
		Sound buy = sound("SeBuy");
		tap(shop.exchangeButton);
		assertPlayed(buy);
		assertEquals(41, game.gameData.getGold());
		assertEquals(9000, shop.currentShare.load().getInt("BigRpgGoldShare"));
		assertTrue(shop.receiveButton.isVisible());
		tap(shop.receiveButton);
		assertEquals("com.welmelor.bigRpg", nextStartedUri());
		assertFalse(GameTest.<Sprite>get(shop, "shopWindow").isShown());

		tap(GameSceneTest.findButton(get(shop, "mainWindow"), BackToGameButton.class));
		shown("GameScene");
		tapShopButton();
		shown("ShopScene");
		shop.onKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shown("GameScene");
	}

	private static Button2 key(PopupWindow keypad, int digit) {
		for (Entity child : GameTest.<java.util.List<Entity>>get(GameTest.<java.util.List<Entity>>get(keypad, "children").get(0), "children")) {
			if (child instanceof NumberKeyButton && GameTest.<Integer>get(child, "digit") == digit) {
				return (Button2) child;
			}
		}
		throw new AssertionError("no key " + digit);
	}
}
