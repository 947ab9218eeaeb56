// Stand-in for Google Play Billing (com.android.billingclient): the client; its purchase flow takes no payment here.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    /**
     * This stub always fails; Play Billing's client opens the purchase screen.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(3, "Billing unavailable: no payment in this stand-in");
    }
}
