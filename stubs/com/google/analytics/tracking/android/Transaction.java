// Stand-in for the Google Analytics SDK's e-commerce transaction: id, affiliation and items.

package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public final class Transaction {
	private final String id;
	private final String affiliation;
	private final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder builder) {
		this.id = builder.id;
		this.affiliation = builder.affiliation;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public List<Item> getItems() {
		return items;
	}

	public static final class Builder {
		private final String id;
		private String affiliation;

		public Builder(String id, long totalCostInMicros) {
			this.id = id;
		}

		public Builder setAffiliation(String affiliation) {
			this.affiliation = affiliation;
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
