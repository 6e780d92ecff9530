/*
 * Reports storage save and load problems to Google Analytics, each as a one-item transaction with
 * id "ErID" whose item sits in the "exception" category. An unavailable storage sends a fixed
 * "onNoSDCard" item. A failure puts the exception's toString into the item's SKU and its message
 * into the item's name; a null message shows as "Msg: null". The LoadingScene argument is accepted
 * but not kept.
 */
package unnamed;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Item;
import com.google.analytics.tracking.android.Transaction;

final class SaveErrorReporter extends SaveFileListener {

    SaveErrorReporter(LoadingScene loadingScene) {
    }

    @Override
    public final void onSaveUnavailable() {
        final Transaction trans = (new Transaction.Builder("ErID", 1000L)).setAffiliation("Shop")
                .setTotalTaxInMicros(0L).setShippingCostInMicros(0L).build();

        // Price 1000 and quantity 1 are fixed, so each report adds one identical unit to the
        // transaction totals.
        trans.addItem((new Item.Builder("onNoSDCard", "onNoSDCard", 1000L, 1L))
                .setProductCategory("exception").build());
        EasyTracker.getTracker().trackTransaction(trans);

    }

    @Override
    public final void onSaveFailed(Exception e) {
        final Transaction trans = (new Transaction.Builder("ErID", 1000L)).setAffiliation("Shop")
                .setTotalTaxInMicros(0L).setShippingCostInMicros(0L).build();

        // The SKU is built from the exception text, so each distinct exception shows up as its own
        // item.
        trans.addItem((new Item.Builder("onSaveFail : " + e.toString(), "Msg: " + e.getMessage(), 1000L, 1L))
                .setProductCategory("exception").build());
        EasyTracker.getTracker().trackTransaction(trans);

    }

    @Override
    public final void onLoadUnavailable() {
        final Transaction trans = (new Transaction.Builder("ErID", 1000L)).setAffiliation("Shop")
                .setTotalTaxInMicros(0L).setShippingCostInMicros(0L).build();

        trans.addItem((new Item.Builder("onNoSDCard", "onNoSDCard", 1000L, 1L))
                .setProductCategory("exception").build());
        EasyTracker.getTracker().trackTransaction(trans);

    }

    @Override
    public final void onLoadFailed(Exception e) {
        final Transaction trans = (new Transaction.Builder("ErID", 1000L)).setAffiliation("Shop")
                .setTotalTaxInMicros(0L).setShippingCostInMicros(0L).build();

        trans.addItem((new Item.Builder("onLoadFail : " + e.toString(), "Msg: " + e.getMessage(), 1000L, 1L))
                .setProductCategory("exception").build());
        EasyTracker.getTracker().trackTransaction(trans);

    }

}
