/*
 * Timed action that reports an error code to the analytics tracker as a one-item transaction and
 * then stops its own timer, so each scheduled report is sent once.
 */
package unnamed;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Item;
import com.google.analytics.tracking.android.Transaction;

final class ErrorReportTask extends TimedAction
{
    private final int errorCode;

	ErrorReportTask(GameScene gameScene, int errorCode)
	{
	    this.errorCode = errorCode;
	}
	
	@Override
	public final void onAction()
	{
		Transaction transaction = new Transaction.Builder("ErID", 1000L).setAffiliation("Shop").setTotalTaxInMicros(0L).setShippingCostInMicros(0L).build();
		// The code is embedded in both the item name and the SKU; code 7, for example, gives erX7
		// for each.
		transaction.addItem(new Item.Builder("erX" + errorCode, "erX" + errorCode, 1000L, 1L).setProductCategory("Error Code EX").build());
		EasyTracker.getTracker().trackTransaction(transaction);
		// Removes its timer once the report is sent.
		this.stop();
	}
}
