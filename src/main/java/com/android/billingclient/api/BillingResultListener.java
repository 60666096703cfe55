/*
 * Single-method callback that is handed a BillingResult through onResult.
 */
package com.android.billingclient.api;

public interface BillingResultListener {
    void onResult(BillingResult billingResult);
}
