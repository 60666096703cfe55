// Stand-in for the Play Billing Library's table of fixed BillingResults.
package com.android.billingclient.api;

public final class BillingResults {
    /** SERVICE_DISCONNECTED: the client is not connected to the billing service. */
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    /** DEVELOPER_ERROR: no product type was given. */
    public static final BillingResult EMPTY_PRODUCT_TYPE = new BillingResult(5, "Product type must be provided.");
}
