// Stand-in for the Google Analytics SDK's tracker; keeps the transactions instead of sending them.

package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
	public final List<Transaction> transactions = new ArrayList<Transaction>();

	Tracker() {
	}

	/**
	 * Kept in the list here, not sent as in the SDK.
	 */
	public void trackTransaction(Transaction transaction) {
		transactions.add(transaction);
	}
}
