package unnamed;

import com.welmelor.goldTree.R;

final class AmountInputListener
        implements StringCallback {

    private YoCashScene owner;

    AmountInputListener(YoCashScene es) {
        this.owner = es;
    }

    @Override
    public final void onResult(final String aReturn) {
        // Both "false" and "null" replies set the rate to 0.
        if (aReturn.equals("false") || aReturn.equals("null")) {
            owner.walletRate.reset(0);
        } else {
            owner.walletRate.reset(Integer.valueOf(aReturn).intValue());
        }

        // The label shows the rate through ProtectedInteger's toString; "null" means that neither the
        // socket nor the HTTP post got an answer, so it shows the no-internet text instead.
        owner.yoCashLabel.setText(aReturn.equals("null") ? owner.getString(R.string.textNoInternet) : "" + owner.walletRate);
    }
}
