// Stand-in for the Play Billing Library's internal purchases query result.
package com.android.billingclient.api;

import java.util.List;

public final class ProductQueryResult {
    private final BillingResult billingResult;
    private final List productList;

    public ProductQueryResult(BillingResult billingResult, List productList) {
        this.billingResult = billingResult;
        this.productList = productList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    /** Null when the query failed. */
    public List getProductList() {
        return productList;
    }
}
