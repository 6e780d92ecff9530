package unnamed;

import android.util.Log;
import android.view.KeyEvent;

/**
 * Shop scene that trades an account balance for gold (mode 1) or apples (mode 2), with a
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
  boolean valid;
  SpriteButton changeButton;
  WalletManager yoAccount;
  private Sprite walletBar;
  private Sprite shopWindow;
  private Sprite yoWalletBar;
  private TextLabel yoWalletLabel;
  private TextLabel yoCashLabelValue;
  private TextLabel walletRateLabel;
  private TextLabel cashRateLabel;
  GameData data;
  ProtectedInteger walletAmount = new ProtectedInteger(0);
  ProtectedInteger cashAmount = new ProtectedInteger(0);
  /**
   * 0 until an exchange button sets 1 (wallet to gold) or 2 (cash to apples).
   */
  int mode = 0;
  private int walletX = 30;
  private int walletY = 15;
  ProtectedInteger walletRate = new ProtectedInteger(0);
  ProtectedInteger walletRateValue = new ProtectedInteger(YoCashRates.goldRate);
  ProtectedInteger cashRateValue = new ProtectedInteger(YoCashRates.appleRate);
  Preferences saveData = PreferenceBuilderFactory.getInstance().find("save");

  public final boolean onKeyEvent(int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    // Key code 4 with action 0 is the Android back key going down; it returns to the game scene
    // and consumes the event.
    if ((paramInt == 4) && (paramKeyEvent.getAction() == 0))
    {
      playSound("SeClick");
      switchScene("GameScene");
      bool = true;
    }
    return bool;
  }

  /**
   * Recomputes the total for the active mode from the typed amount times its rate, and shows a
   * warning when the result would pass the cap. Example: input 5 at rate 100 with 999500 gold
   * gives 500 + 999500 = 1000000, over 999999, so the warning is shown.
   */
  final void recountTotal() {
    int i = this.walletRateValue.difference();
    int j = this.cashRateValue.difference();
    switch (this.mode) {
    case 1:
      // Gold is capped at 999999 after the exchange.
      if (Integer.valueOf(this.yoWalletText.getText()).intValue() * i + this.data.getGold() > 999999)
        this.warningText.setText(getString(com.welmelor.goldTree.R.string.textWarring4));
      this.walletTotalText.setText(getString(com.welmelor.goldTree.R.string.textTotal) + " " + Integer.valueOf(this.yoWalletText.getText()).intValue() * i);
      this.walletAmount.reset(i * Integer.valueOf(this.yoWalletText.getText()).intValue());
      break;
    case 2:
      // Apples are capped at 999 after the exchange.
      if (Integer.valueOf(this.yoCashText.getText()).intValue() * j + this.data.getApple() > 999)
        this.warningText.setText(getString(com.welmelor.goldTree.R.string.textWarring4));
      this.cashTotalText.setText(getString(com.welmelor.goldTree.R.string.textTotal) + " " + Integer.valueOf(this.yoCashText.getText()).intValue() * j);
      this.cashAmount.reset(j * Integer.valueOf(this.yoCashText.getText()).intValue());
    }
  }

  /**
   * Returns true and clamps the wallet input when it breaks a limit; returns false when the input
   * is acceptable. The gold cap is checked first, then the combined spend against walletRate.
   */
  boolean checkYoCash()
  {
    boolean bool = true;
    if (Integer.valueOf(this.yoWalletText.getText()).intValue() * this.walletRateValue.difference().intValue() > 999999 - this.data.getGold()) {
      this.valid = false;
      // Clamps to the largest count that stays under the gold cap. Example: 999000 gold at rate
      // 100 gives 999 / 100 = 9.
      this.yoWalletText.setText("" + (999999 - this.data.getGold()) / this.walletRateValue.difference().intValue());
    } else if (Integer.valueOf(this.yoWalletText.getText()).intValue() + Integer.valueOf(this.yoCashText.getText()).intValue() > this.walletRate.difference().intValue()) {
      this.valid = false;
      // Leaves room for what is already typed in the cash field, so the two inputs together never
      // exceed walletRate.
      this.yoWalletText.setText("" + (this.walletRate.difference().intValue() - Integer.valueOf(this.yoCashText.getText()).intValue()));
    } else {
      bool = false;
    }
    return bool;
  }

  public final void onCreateScene()
  {
    this.yoAccount = new WalletManager(this.activity);

    // The white sprite becomes the popup background; the keypad buttons are attached to it.
    Sprite localSprite1 = new Sprite(0.0F, 0.0F, 1.0F, 1.0F, getTextureRegion("White"));

    WindowOptions localWindowOptions = new WindowOptions();
    localWindowOptions.background = localSprite1;

    PopupWindow localPopupWindow = registerWindow("InputYoWindow", localWindowOptions);

    SpriteButton localButton2 = new YoCloseInputButton(this, localPopupWindow, 400.0F, 100.0F, getTextureRegion("Close"));
    localSprite1.attachChild(localButton2);

    SpriteButton localButton = null;
    int k = 0;
    // Builds a 2 by 5 grid of digit keys numbered 0 to 9 in row-major order, 70 px apart, starting
    // at (55, 450).
    for (int i = 0; i < 2; i++)
      for (int j = 0; j < 5; j++) {
        float f1 = j * 70 + 55;
        float f2 = i * 70 + 450;
        TextureRegion localITextureRegion = getTextureRegion("NumBtn");
        YoNumberKeyButton localNumberPadButton = new YoNumberKeyButton(this, localPopupWindow, f1, f2, localITextureRegion, k);
        localSprite1.attachChild(localNumberPadButton);

        Text localText = new Text(20.0F, 10.0F, getFont("White40"), k + "");
        localText.setColor(0.0F, 0.0F, 0.0F);
        localNumberPadButton.attachChild(localText);
        k++;
      }
    localButton = new YoResetInputButton(this, localPopupWindow, 25.0F, 620.0F, getTextureRegion("Button"));
    localSprite1.attachChild(localButton);
    Text localText = new Text(60.0F, 15.0F, getFont("White40"), getString(com.welmelor.goldTree.R.string.textReset));
    localText.setPosition((localButton.getWidth() - localText.getWidth()) / 2.0F, localText.getY());
    localText.setColor(0.0F, 0.0F, 0.0F);
    localButton.attachChild(localText);

    localButton = new YoInputOkButton(this, localPopupWindow, 190.0F, 620.0F, getTextureRegion("Button"));
    localText = new Text(60.0F, 15.0F, getFont("White40"), "OK");
    localText.setColor(0.0F, 0.0F, 0.0F);
    localButton.attachChild(localText);
    localSprite1.attachChild(localButton);

    this.data = GameData.getInstance();

    Sprite localSprite2 = new Sprite(0.0F, 0.0F, this.screenWidth, 1320.0F, getTextureRegion("GameBg"));
    this.scene.attachChild((Entity) localSprite2);

    Sprite localSprite3 = new Sprite(55.0F, 0.0F, getTextureRegion("ExpBar"));
    this.scene.attachChild((Entity) localSprite3);

    this.walletBar = new Sprite(18.0F, 69.0F, getTextureRegion("ExpBar2"));
    localSprite3.attachChild(this.walletBar);

    Sprite localSprite4 = new Sprite(0.0F, 10.0F, getTextureRegion("UpBtn"));
    this.scene.attachChild((Entity) localSprite4);

    this.yoWalletLabel = new TextLabel(145.0F, 20.0F, getFont("Rock30"), this.data.getGold() + "", 20);
    this.scene.attachChild((Entity) this.yoWalletLabel);

    this.yoCashLabelValue = new TextLabel(320.0F, 20.0F, getFont("Rock30"), this.data.getApple() + "", 20);
    this.scene.attachChild((Entity) this.yoCashLabelValue);

    this.shopWindow = new Sprite(0.0F, 100.0F, 504.0F, 625.0F, getTextureRegion("Window"));
    this.scene.attachChild((Entity) this.shopWindow);

    Text localText2 = new Text(110.0F, 20.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textYoShop));
    localText2.setColor(0.0F, 0.0F, 0.0F);
    this.shopWindow.attachChild(localText2);

    Sprite localSprite5 = new Sprite(100.0F, 150.0F, getTextureRegion("YoCash"));
    this.scene.attachChild((Entity) localSprite5);

    // Placeholder text shown until the account balance is loaded.
    this.yoCashLabel = new TextLabel(60.0F, 15.0F, getFont("White30"), "讀取Y幣中...", 20);
    this.yoCashLabel.setColor(0.0F, 0.0F, 0.0F);
    localSprite5.attachChild(this.yoCashLabel);

    ShopSceneButton localShopSceneButton = new ShopSceneButton(this, this, 400.0F, 0.0F, getTextureRegion("Close"));
    this.shopWindow.attachChild(localShopSceneButton);

    this.yoWalletBar = new Sprite(this.walletX, this.walletY, getTextureRegion("YoWallet"));
    this.shopWindow.attachChild(this.yoWalletBar);

    Sprite localSprite6 = new Sprite(30.0F, 110.0F, getTextureRegion("Price"));
    this.shopWindow.attachChild(localSprite6);

    YoGoldEditButton localExchangeYoButton = new YoGoldEditButton(this, this, 40.0F, 0.0F, getTextureRegion("Edit"));
    localSprite6.attachChild(localExchangeYoButton);

    this.yoWalletText = new TextLabel(20.0F, 15.0F, getFont("White30"), "0", 20);
    this.yoWalletText.setColor(0.0F, 0.0F, 0.0F);
    localExchangeYoButton.attachChild(this.yoWalletText);

    this.walletRateLabel = new TextLabel(190.0F, 10.0F, getFont("White20"), getString(com.welmelor.goldTree.R.string.textChangeRate) + " 1 : " + 100, 20);
    this.walletRateLabel.setColor(0.0F, 0.0F, 0.0F);
    localExchangeYoButton.attachChild(this.walletRateLabel);

    this.walletTotalText = new TextLabel(35.0F, 55.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textTotal), 20);
    this.walletTotalText.setColor(0.0F, 0.0F, 0.0F);
    this.walletTotalText.setVisible(false);
    localExchangeYoButton.attachChild(this.walletTotalText);

    Sprite localSprite7 = new Sprite(30.0F, 210.0F, getTextureRegion("Price2"));
    this.shopWindow.attachChild(localSprite7);

    YoAppleEditButton localExchangeCashButton = new YoAppleEditButton(this, this, 40.0F, 20.0F, getTextureRegion("Edit"));
    localSprite7.attachChild(localExchangeCashButton);

    this.yoCashText = new TextLabel(23.0F, 15.0F, getFont("White30"), "0", 20);
    this.yoCashText.setColor(0.0F, 0.0F, 0.0F);
    localExchangeCashButton.attachChild(this.yoCashText);

    this.cashRateLabel = new TextLabel(190.0F, 10.0F, getFont("White20"), getString(com.welmelor.goldTree.R.string.textChangeRate) + " 1 : " + 1, 20);
    this.cashRateLabel.setColor(0.0F, 0.0F, 0.0F);
    localExchangeCashButton.attachChild(this.cashRateLabel);

    this.cashTotalText = new TextLabel(35.0F, 55.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textTotal), 20);
    this.cashTotalText.setColor(0.0F, 0.0F, 0.0F);
    this.cashTotalText.setVisible(false);
    localExchangeCashButton.attachChild(this.cashTotalText);

    this.warningText = new TextLabel(75.0F, 420.0F, getFont("White30"), getString(com.welmelor.goldTree.R.string.textWarring3), 30);
    this.warningText.setColor(0.0F, 0.0F, 0.0F);
    this.shopWindow.attachChild(this.warningText);

    this.changeButton = new ChangeButton(this, this, 150.0F, 515.0F, getTextureRegion("Button"));
    Text localText1 = new Text(43.0F, 15.0F, getFont("White40"), getString(com.welmelor.goldTree.R.string.textChange));
    localText1.setPosition((this.changeButton.getWidth() - localText1.getWidth()) / 2.0F, localText1.getY());
    localText1.setColor(0.0F, 0.0F, 0.0F);
    this.changeButton.attachChild(localText1);
    // Stays hidden until an amount is entered.
    this.changeButton.setVisible(false);
    this.shopWindow.attachChild(this.changeButton);
  }

  /**
   * Mirror of checkYoCash for the cash field: the apple cap (999) is checked first, then the
   * combined spend against walletRate. Returns true when it clamped.
   */
  boolean checkCash()
  {
    boolean bool = true;
    if (Integer.valueOf(this.yoCashText.getText()).intValue() * this.cashRateValue.difference().intValue() > 999 - this.data.getApple()) {
      this.valid = false;
      // This clamp does not divide by the rate, unlike the wallet branch.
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
   * Refreshes the gold and apple labels, then asks the coin server for the account balance.
   */
  void syncAccount() {
    this.yoWalletLabel.setText(this.data.getGold() + "");
    this.yoCashLabelValue.setText(this.data.getApple() + "");
    WalletManager localWalletManager = this.yoAccount;
    AmountInputListener localAmountInputListener = new AmountInputListener(this);
    // Without a network connection nothing is sent and no callback runs.
    if (localWalletManager.activity.isNetworkAvailable()) {
      localWalletManager.getPrefs();
      String str = localWalletManager.walletPrefs.getString("a");
      Log.e("YoActivity", "YoAccount = " + str);
      // A stored value of the literal string "null" means no account is linked, so the listener
      // gets "false" without any request.
      if (str.equals("null")) {
        localAmountInputListener.onResult("false");
      } else {
        // Request format is "o:GY!a:<account>".
        Message2 localMessage2 = new Message2("o:GY!a:" + str);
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
    scene.recountTotal();
  }

  public final void onEnter() {
    syncAccount();
  }

  public final void onExit() {
    closeWindow();
  }
}
