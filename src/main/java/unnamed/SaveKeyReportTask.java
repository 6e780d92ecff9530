/*
 * Timed action that, when it fires, reports one Google Analytics transaction through EasyTracker
 * and then stops itself. The transaction holds a single item. One of the item's strings carries
 * the save-data key and the activity's unique id, and the other carries the SaveManager account
 * key. The item's numbers are 1000 and 1.
 */
package unnamed;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Item;
import com.google.analytics.tracking.android.Transaction;
import com.welmelor.lib.YoActivity;

final class SaveKeyReportTask extends TimedAction
{
	private GameScene owner;
	
	SaveKeyReportTask(final GameScene owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onAction() {
        final Transaction transaction = new Transaction.Builder("EncryptKey", 1000L).setAffiliation("Shop").setTotalTaxInMicros(0L).setShippingCostInMicros(0L).build();
        transaction.addItem(new Item.Builder(new StringBuilder("Xkey:").append(this.owner.saveData.key).append(" ID:").append(YoActivity.uniqueId).toString(), new StringBuilder("XSavedKey:").append(SaveManager.getInstance().getAccountKey()).toString(), 1000L, 1L).setProductCategory("ErX05 Log").build());
        EasyTracker.getTracker().trackTransaction(transaction);
        // stop() runs only after tracking, so an exception in the builders means it never runs.
        this.stop();
    }
}
