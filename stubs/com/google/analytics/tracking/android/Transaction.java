// Stand-in for the Google Analytics SDK's e-commerce transaction: it keeps its items.

package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public final class Transaction {
	private final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder builder) {
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public List<Item> getItems() {
		return items;
	}

	public static final class Builder {
		/**
		 * Drops id and cost, as the setters below do; the SDK keeps them.
		 */
		public Builder(String id, long totalCostInMicros) {
		}

		public Builder setAffiliation(String affiliation) {
			return this;
		}

		public Builder setTotalTaxInMicros(long micros) {
			return this;
		}

		public Builder setShippingCostInMicros(long micros) {
			return this;
		}

		public Transaction build() {
			return new Transaction(this);
		}
	}
}
