/*
 * Handles the server's answer to a currency exchange started from ChangeButton. Any answer other
 * than "false" is taken as the new wallet rate. The typed wallet and cash amounts are then turned
 * into gold and apples, the data is saved and synced, and the inputs and amounts are cleared.
 */
package unnamed;

import com.welmelor.goldTree.R;

final class PurchaseCallback implements StringCallback {

    private ChangeButton owner;

    PurchaseCallback(ChangeButton changeButton) {
        this.owner = changeButton;
    }

    @Override
    public final void onResult(final String aReturn) {
        // The success text below is set after this block in every case, including "false" and the
        // failures caught here.
        if (!aReturn.equals("false")) {
            try {
                owner.scene.playSound("SeBuy");

                owner.scene.walletRate.reset(Integer.valueOf(aReturn).intValue());

                // Each conversion has its own try, so a non-numeric field skips only that
                // conversion; for example, 3 typed with a rate of 100 gives 300 gold.
                try {
                    owner.scene.data.addGold(Integer.valueOf(owner.scene.yoWalletText.getText())
                            .intValue()
                            * owner.scene.walletRateValue.difference().intValue());
                } catch (final Exception e) {
                }
                try {
                    owner.scene.data.addApple(Integer.valueOf(
                            owner.scene.yoCashText.getText()).intValue()
                            * owner.scene.cashRateValue.difference().intValue());
                } catch (final Exception e) {
                }

                owner.scene.saveData.save();
                owner.scene.syncAccount();

                owner.scene.yoWalletText.setText("0");
                owner.scene.yoCashText.setText("0");
                owner.scene.walletTotalText.setText("");
                owner.scene.cashTotalText.setText("");

                owner.scene.cashAmount.reset(0);
                owner.scene.walletAmount.reset(0);

            } catch (Exception e) {
                // Reached when the answer is not a number, since Integer.valueOf throws for it.
                owner.scene.warningText.setText(owner.scene.getString(R.string.textNoInternet));
            }
        }
        owner.scene.warningText.setText(owner.scene.getString(R.string.textChangeOK));
    }
}
