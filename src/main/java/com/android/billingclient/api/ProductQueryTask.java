/*
 * Queries purchases of one product type on a worker thread and reports the outcome only through
 * the listener, calling it once on each path. It first waits for the service connection, then
 * checks the product type, and only then delegates to queryProducts. Each failure path logs its
 * billing result and passes it to the listener together with zzbw.zzk() in place of a product
 * list.
 */
package com.android.billingclient.api;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ProductQueryTask implements Callable {
    public final BillingClientImpl billingClient;
    public final PurchasesResponseListener listener;
    public final boolean includeDetails;
    public final String productType;

    public ProductQueryTask(BillingClientImpl billingClient, PurchasesResponseListener purchasesResponseListener, String productType, boolean includeDetails) {
        this.listener = purchasesResponseListener;
        this.productType = productType;
        this.includeDetails = includeDetails;
        Objects.requireNonNull(billingClient);
        this.billingClient = billingClient;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.billingClient;
        // Waits up to 30000 ms, which is 30 seconds; if the connection is not ready by then, the
        // result is SERVICE_DISCONNECTED.
        if (!BillingClientImpl.awaitConnection(billingClient, 30000L)) {
            BillingClientImpl.logFailure(billingClient, zzjd.SERVICE_CONNECTION_NOT_READY, 9, BillingResults.SERVICE_DISCONNECTED);
            listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, zzbw.zzk());
        } else {
            String productType = this.productType;
            // TextUtils.isEmpty treats null and "" alike, so both return EMPTY_PRODUCT_TYPE
            // without running the query.
            if (TextUtils.isEmpty(productType)) {
                BillingHelper.logWarn("BillingClient", "Please provide a valid product type.");
                BillingClientImpl.logFailure(billingClient, zzjd.EMPTY_PRODUCT_TYPE, 9, BillingResults.EMPTY_PRODUCT_TYPE);
                listener.onQueryPurchasesResponse(BillingResults.EMPTY_PRODUCT_TYPE, zzbw.zzk());
            } else {
                ProductQueryResult result = BillingClientImpl.queryProducts(billingClient, productType, this.includeDetails, 9);
                // When the query returns no list, the listener gets zzbw.zzk() instead of null.
                if (result.getProductList() != null) {
                    listener.onQueryPurchasesResponse(result.getBillingResult(), result.getProductList());
                } else {
                    listener.onQueryPurchasesResponse(result.getBillingResult(), zzbw.zzk());
                }
            }
        }
        // The Callable result is unused; callers learn the outcome only through the listener.
        return null;
    }
}
