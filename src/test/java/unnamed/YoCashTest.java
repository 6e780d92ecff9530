/*
 * Tests the Y-coin scene against GameServerStub. An account is linked by writing the wallet's
 * account file before or after the scene opens, balances are set on the stub, and syncAccount or
 * the change button is triggered. The tests then wait for the labels, the saved game data and the
 * stub's recorded requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.welmelor.goldTree.R;

import org.junit.Test;

/**
 * The Y-coin scene: the wallet balance from the wallet server, and trading Y-coins for gold or
 * apples.
 */
public class YoCashTest extends GameTest {

	/** Writes the wallet's account file as the Y-wallet app does. */
	private static void linkAccount(String account) {
		Preferences wallet = PreferenceBuilderFactory.getInstance().openWithExtension("info", ".usr").withCustomKey("qwerasdfzxcv", "android_id");
		// The folder must be set before save, so that the file is written into YoWallet.
		wallet.folderName = "YoWallet";
		wallet.putString("a", account);
		wallet.save();
	}

	private YoCashScene openYoCash(String account) throws Exception {
		// Installing yowallet lets the wallet button open YoCashScene.
		installGame("yowallet", 1);
		ShopScene shop = openShop();
		// A null account leaves no account file, so the scene has no account to query.
		if (account != null) {
			linkAccount(account);
		}
		tap((Shape) get(shop, "walletButton"));
		return shown("YoCashScene");
	}

	@Test
	public void balanceIsAskedOverTcpThenHttpAndNotWithoutAccount() throws Exception {
		YoCashScene yoCash = openYoCash(null);
		assertEquals("0", yoCash.yoCashLabel.getText());
		// Without an account, no GY balance request is sent and the balance stays at 0.
		assertTrue(server.getRequests().toString(), server.getRequests().stream().noneMatch(request -> request.contains("GY")));

		// The balance is set before linking, so the first sync over the socket reads 7.
		server.setBalance("acct1", 7);
		linkAccount("acct1");
		yoCash.syncAccount();
		waitFor(() -> yoCash.yoCashLabel.getText().equals("7"));
		assertTrue(server.getRequests().contains("TCP o:GY!a:acct1"));

		// The socket fails: the HTTP post answers.
		System.setProperty("coin.host", "127.0.0.2");
		server.setBalance("acct1", 8);
		yoCash.syncAccount();
		waitFor(() -> yoCash.yoCashLabel.getText().equals("8"));
		// The fallback posts the same request fields to wallet.url.
		assertTrue(server.getRequests().contains("POST YoWallet_ent=wallet.xml&o=GY&a=acct1"));

		// Both fail.
		server.stop();
		// Setting this to null keeps stopServer from stopping the server a second time.
		server = null;
		yoCash.syncAccount();
		waitFor(() -> yoCash.yoCashLabel.getText().equals(activity.getString(R.string.textNoInternet)));
	}

	@Test
	public void changeSpendsYoCoinsForGoldOrApplesAtTheirRates() throws Exception {
		// The server is started first, so openShop reuses this one with its balance of 5.
		startServer(1);
		server.setBalance("acct1", 5);
		YoCashScene yoCash = openYoCash("acct1");
		waitFor(() -> yoCash.yoCashLabel.getText().equals("5"));
		PopupWindow keypad = window("InputYoWindow");

		tap(find(get(yoCash, "shopWindow"), YoGoldEditButton.class));
		assertSame(keypad, yoCash.scene.getChildScene());
		tap(key(keypad, 4));
		tap(find(keypad, YoResetInputButton.class));
		assertEquals("0", yoCash.yoWalletText.getText());
		// After 4 is reset, 3 is entered. The total is 3 × 100 = 300 gold.
		tap(key(keypad, 3));
		assertEquals(activity.getString(R.string.textTotal) + " 300", yoCash.walletTotalText.getText());
		tap(find(keypad, YoInputOkButton.class));
		assertTrue(yoCash.changeButton.isVisible());
		tap(yoCash.changeButton);
		waitFor(() -> game.gameData.getGold() == 300);
		// The trade request carries the coin count. The stub's balance falls from 5 to 5 - 3 = 2.
		assertTrue(server.getRequests().contains("TCP o:RY!a:acct1!c:3"));
		assertEquals(2, (int) server.getBalance("acct1"));
		waitFor(() -> yoCash.yoCashLabel.getText().equals("2"));

		tap(find(get(yoCash, "shopWindow"), YoAppleEditButton.class));
		tap(key(keypad, 1));
		// Apples trade one per coin, so 1 coin gives a total of 1.
		assertEquals(activity.getString(R.string.textTotal) + " 1", yoCash.cashTotalText.getText());
		tap(find(keypad, YoInputOkButton.class));
		tap(yoCash.changeButton);
		// The new balance is read again once the apples are saved.
		waitFor(() -> yoCash.yoCashLabel.getText().equals("1"));
		assertEquals(1, (int) server.getBalance("acct1"));
		// The apples are written to the save data under the key "apple".
		assertEquals(1, game.saveData.load().getInt("apple"));

		// The server refuses: nothing is added.
		server.setBalance("acct1", 0);
		tap(find(get(yoCash, "shopWindow"), YoAppleEditButton.class));
		tap(key(keypad, 1));
		tap(find(keypad, YoInputOkButton.class));
		// The request count is taken first, so the wait below sees this trade's own request.
		int requests = server.getRequests().size();
		tap(yoCash.changeButton);
		waitFor(() -> server.getRequests().size() > requests && yoCash.warningText.getText().equals(activity.getString(R.string.textChangeOK)));
		// Both counts stay where the earlier trades left them.
		assertEquals(1, game.gameData.getApple());
		assertEquals(300, game.gameData.getGold());
	}

	@Test
	public void closeReturnsToTheShopAndBackToTheGame() throws Exception {
		YoCashScene yoCash = openYoCash(null);
		tap(find(get(yoCash, "shopWindow"), ShopSceneButton.class));
		shown("ShopScene");
		tap((Shape) get(activity.getScene("ShopScene"), "walletButton"));
		shown("YoCashScene");
		// The menu key is not handled, so the call returns false.
		assertFalse(yoCash.onKeyEvent(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		// Back goes straight to GameScene, not to the shop.
		yoCash.onKeyEvent(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shown("GameScene");
	}
}
