// Stand-in for the Google Analytics SDK's transaction item: sku and category.

package com.google.analytics.tracking.android;

public final class Item {
	private final String sku;
	private final String category;

	private Item(Builder builder) {
		this.sku = builder.sku;
		this.category = builder.category;
	}

	public String getSku() {
		return sku;
	}

	public String getCategory() {
		return category;
	}

	public static final class Builder {
		private final String sku;
		private String category;

		/**
		 * Drops name, price and quantity, which the SDK's Item keeps and returns.
		 */
		public Builder(String sku, String name, long priceInMicros, long quantity) {
			this.sku = sku;
		}

		public Builder setProductCategory(String category) {
			this.category = category;
			return this;
		}

		public Item build() {
			return new Item(this);
		}
	}
}
