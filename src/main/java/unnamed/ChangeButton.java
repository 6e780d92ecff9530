/*
 * Submits a Y-coin spend. On press it checks the network, adds the two typed amounts and sends a
 * REDUCE request for the stored account through SocketClient. It then shows the in-progress
 * message and hides itself.
 */
package unnamed;

final class ChangeButton extends SpriteButton
{
  YoCashScene scene;

  ChangeButton(YoCashScene paramExchangeScene2, BaseScene paramBaseScene, float paramFloat1, float paramFloat2, TextureRegion paramITextureRegion)
  {
    super(paramBaseScene, 150.0F, 515.0F, paramITextureRegion);
    this.scene = paramExchangeScene2;
  }

  public final void onPress()
  {
    this.scene.playSound("SeClick");
    // Without a network connection it only shows the no-internet message.
    if (!this.scene.isNetworkAvailable()) {
      this.scene.warningText.setText(this.scene.getString(com.welmelor.goldTree.R.string.textNoInternet));
    } else {
      WalletManager localWalletManager = this.scene.yoAccount;
      ChangeMode localChangeMode = ChangeMode.REDUCE;
      // The request carries the sum of both inputs, so wallet "3" and cash "2" give "5"; both
      // labels must hold decimal integers or Integer.valueOf throws.
      String str1 = "" + (Integer.valueOf(this.scene.yoWalletText.getText()).intValue() + Integer.valueOf(this.scene.yoCashText.getText()).intValue());
      PurchaseCallback localPurchaseCallback = new PurchaseCallback(this);
      if (localWalletManager.activity.isNetworkAvailable()) {
        localWalletManager.getPrefs();
        String str2 = localWalletManager.walletPrefs.getString("a");
        // An account id saved as the text "null" reports "false" to the callback and sends no
        // request.
        if (str2.equals("null")) {
          localPurchaseCallback.onResult("false");
        }
        else {
          String str3 = null;
          switch (localChangeMode) {
          case MODIFY:
            str3 = "MY";
            break;
          case REDUCE:
            str3 = "RY";
          }
          // The message has the form o:<op>!a:<account>!c:<amount>, with op RY for REDUCE.
          SocketMessage localMessage2 = new SocketMessage("o:" + str3 + "!a:" + str2 + "!c:" + str1);
          StringCallback localTcpCallback = new WalletRequestCallback(localWalletManager, localPurchaseCallback, str3, str2, str1);
          new SocketClient(System.getProperty("coin.host", "coin-server.example"), 4000, localTcpCallback, localMessage2);
        }
      }
      // These status changes run even when no request was sent.
      this.scene.warningText.setText(this.scene.getString(com.welmelor.goldTree.R.string.textChaning));
      this.scene.changeButton.setVisible(false);
      this.scene.warningText.setVisible(true);
    }
  }
}
