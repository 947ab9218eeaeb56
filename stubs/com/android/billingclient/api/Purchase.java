// Stand-in for Google Play Billing (com.android.billingclient): one purchase as the local store keeps it.
package com.android.billingclient.api;

public class Purchase {
    private final String productId, purchaseToken, originalJson, signature;
    private final int purchaseState;
    private boolean acknowledged;

    public Purchase(String productId, int purchaseState, String purchaseToken, boolean acknowledged, String originalJson, String signature) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getProductId() { return productId; }
    public int getPurchaseState() { return purchaseState; }
    public String getPurchaseToken() { return purchaseToken; }
    public boolean isAcknowledged() { return acknowledged; }
    /**
     * Play Billing's Purchase has no such method; there BillingClient.acknowledgePurchase does the
     * acknowledging.
     */
    public void acknowledge() { acknowledged = true; }
    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
}
