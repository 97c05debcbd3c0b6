package com.google.android.finsky.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play billing (not rebuilt here): the items owned when the inventory was
 * queried, that is bought and not yet consumed.
 */
public class Inventory {
	private final Map<String, Purchase> mPurchases;

	Inventory(Map<String, Purchase> owned) {
		mPurchases = new HashMap<String, Purchase>(owned);
	}

	public boolean hasPurchase(String sku) {
		return mPurchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchases.get(sku);
	}

	@Override
	public String toString() {
		return "Inventory" + mPurchases.keySet();
	}
}
