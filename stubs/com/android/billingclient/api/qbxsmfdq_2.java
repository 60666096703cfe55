// Stand-in for the Play Billing Library's BillingResult: a response code and its debug message.
package com.android.billingclient.api;

public final class qbxsmfdq_2 {
    public final int responseCode;
    public final String debugMessage;

    public qbxsmfdq_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
