package com.google.android.finsky.billing;

/**
 * Stand-in for Google Play billing (not rebuilt here): one bought item, with its order id, the
 * original JSON that Play returns and that JSON's signature.
 */
public class Purchase {
	private final String mSku;
	private final String mOrderId;
	private final String mOriginalJson;
	private final String mSignature;

	Purchase(String sku, String orderId, String originalJson, String signature) {
		mSku = sku;
		mOrderId = orderId;
		mOriginalJson = originalJson;
		mSignature = signature;
	}

	String getSku() {
		return mSku;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	public String getSignature() {
		return mSignature;
	}

	@Override
	public String toString() {
		return "PurchaseInfo:" + mOriginalJson;
	}
}
