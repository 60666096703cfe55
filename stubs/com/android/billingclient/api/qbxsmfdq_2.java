// Stand-in for the Play Billing Library's BillingResult under its obfuscated name: O() = getResponseCode, qbxsmfdq() = getDebugMessage.
package com.android.billingclient.api;

public final class qbxsmfdq_2 extends BillingResult {

    public qbxsmfdq_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int O() {
        return responseCode;
    }

    public String qbxsmfdq() {
        return debugMessage;
    }
}
