// Stand-in for the Play Billing Library's table of fixed BillingResults.
package com.android.billingclient.api;

public final class qbxsdq_2 {
    /** SERVICE_DISCONNECTED: the client is not connected to the billing service. */
    public static final qbxsmfdq_2 OI = new qbxsmfdq_2(-1, "Service connection is disconnected.");
    /** DEVELOPER_ERROR: no product type was given. */
    public static final qbxsmfdq_2 I = new qbxsmfdq_2(5, "Product type must be provided.");
}
