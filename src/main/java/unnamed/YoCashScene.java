/*
 * Edit buttons choose mode 1 or 2 and open the InputYoWindow number pad built in onCreateScene.
 * The typed coin counts live as text in yoWalletText and yoCashText and are parsed back with
 * Integer.valueOf wherever they are used. recountTotal turns the active count into a gold or apple
 * total using the rate values. checkYoCash and checkCash clamp the counts against the gold cap
 * 999999, the apple cap 999 and the walletRate bound. On each entry, syncAccount refreshes the
 * owned counts and sends a GY request for the stored account.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;

/**
 * Y-coin scene that trades the account balance for gold (mode 1) or apples (mode 2), with a
 * number-pad popup for entering amounts.
 */
public final class YoCashScene extends BaseScene
{
  TextLabel yoWalletText;
  TextLabel yoCashText;
  TextLabel walletTotalText;
  TextLabel cashTotalText;
  TextLabel warningText;
  TextLabel yoCashLabel;
  /**
   * Set true when an edit or reset starts, and set false when a check clamps a count.
   */
  boolean valid;
  SpriteButton changeButton;
  WalletManager yoAccount;
  private Sprite expBarFill;
  private Sprite shopWindow;
  private Sprite walletIcon;
  private TextLabel ownedGoldLabel;
  private TextLabel ownedAppleLabel;
  private TextLabel goldRateLabel;
  private TextLabel appleRateLabel;
  GameData data;
  /**
   * Totals from recountTotal: walletAmount holds gold for mode 1, and cashAmount holds apples for
   * mode 2.
   */
  ProtectedInteger walletAmount = new ProtectedInteger(0);
  ProtectedInteger cashAmount = new ProtectedInteger(0);
  /**
   * Stays 0 until an edit button sets 1 (gold) or 2 (apples); recountTotal does nothing in mode 0.
   */
  int mode = 0;
  private int walletX = 30;
  private int walletY = 15;
  /**
   * Both checks compare the sum of the two typed counts with this value, which starts at 0 here.
   */
  ProtectedInteger walletRate = new ProtectedInteger(0);
  /**
   * Gold per coin and apples per coin; the totals and checks read them through difference().
   */
  ProtectedInteger walletRateValue = new ProtectedInteger(YoCashRates.goldRate);
  ProtectedInteger cashRateValue = new ProtectedInteger(YoCashRates.appleRate);
  Preferences saveData = PreferenceBuilderFactory.getInstance().find("save");

  public final boolean onKeyEvent(int keyCode, KeyEvent event)
  {
    boolean handled = false;
    // The back key going down returns to the game scene and consumes the event.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
    {
      playSound("SeClick");
      switchScene("GameScene");
      handled = true;
    }
    return handled;
  }

  /**
   * Multiplies the active count by its rate and warns when the result plus what is already owned
   * passes the cap. It then writes the total label and the stored amount. Example with a gold rate
   * of 100: count 5 gives "Total 500", and with 999600 gold already owned, 500 + 999600 > 999999
   * sets textWarring4. The warning is only set here, never cleared.
   */
  final void recountTotal() {
    int goldRate = this.walletRateValue.difference();
    int appleRate = this.cashRateValue.difference();
    switch (this.mode) {
    case 1:
      if (Integer.valueOf(this.yoWalletText.getText()).intValue() * goldRate + this.data.getGold() > 999999)
        this.warningText.setText(getString(com.welmelor.goldTree.R.string.textWarring4));
      this.walletTotalText.setText(getString(com.welmelor.goldTree.R.string.textTotal) + " " + Integer.valueOf(this.yoWalletText.getText()).intValue() * goldRate);
      this.walletAmount.reset(goldRate * Integer.valueOf(this.yoWalletText.getText()).intValue());
      break;
    case 2:
      if (Integer.valueOf(this.yoCashText.getText()).intValue() * appleRate + this.data.getApple() > 999)
        this.warningText.setText(getString(com.welmelor.goldTree.R.string.textWarring4));
      this.cashTotalText.setText(getString(com.welmelor.goldTree.R.string.textTotal) + " " + Integer.valueOf(this.yoCashText.getText()).intValue() * appleRate);
      this.cashAmount.reset(appleRate * Integer.valueOf(this.yoCashText.getText()).intValue());
    }
  }

  /**
   * Returns true when it had to cut the gold count, and then sets valid to false; only the first
   * broken rule is applied. Gold cap: with 999000 gold and rate 100 there is room for 999 gold, so
   * count 20 (2000 gold) becomes 999 / 100 = 9. Balance: with walletRate 10 and a cash count of 4,
   * a gold count of 8 gives 12 > 10 and becomes 6.
   */
  boolean checkYoCash()
  {
    boolean bool = true;
    if (Integer.valueOf(this.yoWalletText.getText()).intValue() * this.walletRateValue.difference().intValue() > 999999 - this.data.getGold()) {
      this.valid = false;
      this.yoWalletText.setText("" + (999999 - this.data.getGold()) / this.walletRateValue.difference().intValue());
    } else if (Integer.valueOf(this.yoWalletText.getText()).intValue() + Integer.valueOf(this.yoCashText.getText()).intValue() > this.walletRate.difference().intValue()) {
      this.valid = false;
      this.yoWalletText.setText("" + (this.walletRate.difference().intValue() - Integer.valueOf(this.yoCashText.getText()).intValue()));
    } else {
      bool = false;
    }
    return bool;
  }

  /**
   * Builds the number pad first and registers it as InputYoWindow, the name the edit buttons open,
   * then builds the shop layout.
   */
  public final void onCreateScene()
  {
    this.yoAccount = new WalletManager(this.activity);

    Sprite numberKeyboard = new Sprite(0.0F, 0.0F, 1.0F, 1.0F, getTextureRegion("White"));

    WindowOptions numberKeyboardOptions = new WindowOptions();
    numberKeyboardOptions.background = numberKeyboard;

    PopupWindow numberKeyboardWindow = registerWindow("InputYoWindow", numberKeyboardOptions);

    SpriteButton closeInput = new YoCloseInputButton(this, numberKeyboardWindow, 400.0F, 100.0F, getTextureRegion("Close"));
    numberKeyboard.attachChild(closeInput);

    SpriteButton button = null;
    int k = 0;
    // Ten keys, with k running 0 to 9 row by row: x = j*70+55 and y = i*70+450, so key 7 (i=1,
    // j=2) sits at 195, 520. Each key shows its digit in black.
    for (int i = 0; i < 2; i++)
      for (int j = 0; j < 5; j++) {
        float x = j * 70 + 55;
        float y = i * 70 + 450;
        TextureRegion numBtnRegion = getTextureRegion("NumBtn");
        YoNumberKeyButton numBtn = new YoNumberKeyButton(this, numberKeyboardWindow, x, y, numBtnRegion, k);
        numberKeyboard.attachChild(numBtn);

        Text text = new Text(20.0F, 10.0F, getFont("White40"), k + "");
        text.setColor(0.0F, 0.0F, 0.0F);
        numBtn.attachChild(text);
        k++;
      }
    button = new YoResetInputButton(this, numberKeyboardWindow, 25.0F, 620.0F, getTextureRegion("Button"));
    numberKeyboard.attachChild(button);
    Text text = new Text(60.0F, 15.0F, getFont("White40"), getString(com.welmelor.goldTree.R.string.textReset));
    text.setPosition((button.getWidth() - text.getWidth()) / 2.0F, text.getY());
    text.setColor(0.0F, 0.0F, 0.0F);
    button.attachChild(text);

    button = new YoInputOkButton(this, numberKeyboardWindow, 190.0F, 620.0F, getTextureRegion("Button"));
    text = new Text(60.0F, 15.0F, getFont("White40"), "OK");
    text.setColor(0.0F, 0.0F, 0.0F);
    button.attachChild(text);
    numberKeyboard.attachChild(button);

    // This must come before ownedGoldLabel and ownedAppleLabel, which read gold and apples from
    // it.
    this.data = GameData.getInstance();

    Sprite background = new Sprite(0.0F, 0.0F, this.screenWidth, 1320.0F, getTextureRegion("GameBg"));
    this.scene.attachChild(background);

    Sprite expBar = new Sprite(55.0F, 0.0F, getTextureRegion("ExpBar"));
    this.scene.attachChild(expBar);

    this.expBarFill = new Sprite(18.0F, 69.0F, getTextureRegion("ExpBar2"));
    expBar.attachChild(this.expBarFill);

    Sprite upgradeIcon = new Sprite(0.0F, 10.0F, getTextureRegion("UpBtn"));
    this.scene.attachChild(upgradeIcon);

    this.ownedGoldLabel = new TextLabel(145.0F, 20.0F, getFont("Rock30"), this.data.getGold() + "", 20);
    this.scene.attachChild(this.ownedGoldLabel);

    this.ownedAppleLabel = new TextLabel(320.0F, 20.0F, getFont("Rock30"), this.data.getApple() + "", 20);
    this.scene.attachChild(this.ownedAppleLabel);

    this.shopWindow = new Sprite(0.0F, 100.0F, 504.0F, 625.0F, getTextureRegion("Window"));
    this.scene.attachChild(this.shopWindow);

    Text titleText = new Text(110.0F, 20.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textYoShop));
    titleText.setColor(0.0F, 0.0F, 0.0F);
    this.shopWindow.attachChild(titleText);

    Sprite yoCashIcon = new Sprite(100.0F, 150.0F, getTextureRegion("YoCash"));
    this.scene.attachChild(yoCashIcon);

    this.yoCashLabel = new TextLabel(60.0F, 15.0F, getFont("White30"), "讀取Y幣中...", 20);
    this.yoCashLabel.setColor(0.0F, 0.0F, 0.0F);
    yoCashIcon.attachChild(this.yoCashLabel);

    ShopSceneButton closeButton = new ShopSceneButton(this, this, 400.0F, 0.0F, getTextureRegion("Close"));
    this.shopWindow.attachChild(closeButton);

    this.walletIcon = new Sprite(this.walletX, this.walletY, getTextureRegion("YoWallet"));
    this.shopWindow.attachChild(this.walletIcon);

    Sprite goldPriceIcon = new Sprite(30.0F, 110.0F, getTextureRegion("Price"));
    this.shopWindow.attachChild(goldPriceIcon);

    YoGoldEditButton goldEdit = new YoGoldEditButton(this, this, 40.0F, 0.0F, getTextureRegion("Edit"));
    goldPriceIcon.attachChild(goldEdit);

    this.yoWalletText = new TextLabel(20.0F, 15.0F, getFont("White30"), "0", 20);
    this.yoWalletText.setColor(0.0F, 0.0F, 0.0F);
    goldEdit.attachChild(this.yoWalletText);

    // The 1 : 100 and 1 : 1 ratios are fixed text and are not read from walletRateValue or
    // cashRateValue.
    this.goldRateLabel = new TextLabel(190.0F, 10.0F, getFont("White20"), getString(com.welmelor.goldTree.R.string.textChangeRate) + " 1 : " + 100, 20);
    this.goldRateLabel.setColor(0.0F, 0.0F, 0.0F);
    goldEdit.attachChild(this.goldRateLabel);

    this.walletTotalText = new TextLabel(35.0F, 55.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textTotal), 20);
    this.walletTotalText.setColor(0.0F, 0.0F, 0.0F);
    this.walletTotalText.setVisible(false);
    goldEdit.attachChild(this.walletTotalText);

    Sprite applePriceIcon = new Sprite(30.0F, 210.0F, getTextureRegion("Price2"));
    this.shopWindow.attachChild(applePriceIcon);

    YoAppleEditButton appleEdit = new YoAppleEditButton(this, this, 40.0F, 20.0F, getTextureRegion("Edit"));
    applePriceIcon.attachChild(appleEdit);

    this.yoCashText = new TextLabel(23.0F, 15.0F, getFont("White30"), "0", 20);
    this.yoCashText.setColor(0.0F, 0.0F, 0.0F);
    appleEdit.attachChild(this.yoCashText);

    this.appleRateLabel = new TextLabel(190.0F, 10.0F, getFont("White20"), getString(com.welmelor.goldTree.R.string.textChangeRate) + " 1 : " + 1, 20);
    this.appleRateLabel.setColor(0.0F, 0.0F, 0.0F);
    appleEdit.attachChild(this.appleRateLabel);

    this.cashTotalText = new TextLabel(35.0F, 55.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textTotal), 20);
    this.cashTotalText.setColor(0.0F, 0.0F, 0.0F);
    this.cashTotalText.setVisible(false);
    appleEdit.attachChild(this.cashTotalText);

    this.warningText = new TextLabel(75.0F, 420.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textWarring3), 30);
    this.warningText.setColor(0.0F, 0.0F, 0.0F);
    this.shopWindow.attachChild(this.warningText);

    this.changeButton = new ChangeButton(this, this, 150.0F, 515.0F, getTextureRegion("Button"));
    Text changeText = new Text(43.0F, 15.0F, getFont("White40"), getString(com.welmelor.goldTree.R.string.textChange));
    changeText.setPosition((this.changeButton.getWidth() - changeText.getWidth()) / 2.0F, changeText.getY());
    changeText.setColor(0.0F, 0.0F, 0.0F);
    this.changeButton.attachChild(changeText);
    // The change button starts hidden, and each edit button hides it again when a new count is
    // entered.
    this.changeButton.setVisible(false);
    this.shopWindow.attachChild(this.changeButton);
  }

  /**
   * Works like checkYoCash, but for the apple count. Apple cap: with 990 apples the count is cut
   * to 999 - 990 = 9, a figure not divided by the apple rate. Otherwise the count is cut so that
   * both counts sum to walletRate. Returns true and sets valid to false when it cut anything.
   */
  boolean checkCash()
  {
    boolean bool = true;
    if (Integer.valueOf(this.yoCashText.getText()).intValue() * this.cashRateValue.difference().intValue() > 999 - this.data.getApple()) {
      this.valid = false;
      this.yoCashText.setText("" + (999 - this.data.getApple()));
    } else if (Integer.valueOf(this.yoWalletText.getText()).intValue() + Integer.valueOf(this.yoCashText.getText()).intValue() > this.walletRate.difference().intValue()) {
      this.valid = false;
      this.yoCashText.setText("" + (this.walletRate.difference().intValue() - Integer.valueOf(this.yoWalletText.getText()).intValue()));
    } else {
      bool = false;
    }
    return bool;
  }

  /**
   * Refreshes the owned gold and apple labels, then contacts the coin server about the stored
   * account. Without a network nothing is sent and the listener is not called. An id stored as the
   * text "null" reports "false" at once.
   */
  void syncAccount() {
    this.ownedGoldLabel.setText(this.data.getGold() + "");
    this.ownedAppleLabel.setText(this.data.getApple() + "");
    WalletManager localWalletManager = this.yoAccount;
    AmountInputListener localAmountInputListener = new AmountInputListener(this);
    if (localWalletManager.activity.isNetworkAvailable()) {
      localWalletManager.getPrefs();
      String str = localWalletManager.walletPrefs.getString("a");
      Log.e("YoActivity", "YoAccount = " + str);
      if (str.equals("null")) {
        localAmountInputListener.onResult("false");
      } else {
        // The request has the form o:GY!a:<account> and goes to the coin.host property's host on
        // port 4000, with an AccountRequestCallback bound to the wallet, listener and id.
        SocketMessage localMessage2 = new SocketMessage("o:GY!a:" + str);
        new SocketClient(System.getProperty("coin.host", "coin-server.example"), 4000, new AccountRequestCallback(localWalletManager, localAmountInputListener, str), localMessage2);
      }
    }
  }

  /**
   * Clears the input, total and amount of the active mode (1 the wallet field, otherwise the cash
   * field), then recomputes.
   */
  static void resetInput(YoCashScene scene) {
    scene.valid = true;
    if (scene.mode == 1) {
      scene.yoWalletText.setText("0");
      scene.walletTotalText.setText(scene.getString(com.welmelor.goldTree.R.string.textTotal));
      scene.walletAmount.reset(0);
    } else {
      scene.yoCashText.setText("0");
      scene.cashTotalText.setText(scene.getString(com.welmelor.goldTree.R.string.textTotal));
      scene.cashAmount.reset(0);
    }
    // In mode 1 or 2 the recount replaces the plain "Total" label with "Total 0"; in mode 0 the
    // label stays plain.
    scene.recountTotal();
  }

  public final void onEnter() {
    // Runs on every entry, so the owned counts and the balance request use the latest data.
    syncAccount();
  }

  public final void onExit() {
    closeWindow();
  }
}
