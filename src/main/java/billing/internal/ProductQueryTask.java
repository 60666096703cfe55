package billing.internal;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ProductQueryTask implements Callable {
    public final BillingClientImpl billingClient;
    public final ProductDetailsResponseListener listener;
    public final boolean includeDetails;
    public final String productType;

    /**
     * Only the client is null-checked. The listener and product type are stored as given.
     */
    public ProductQueryTask(BillingClientImpl billingClient, ProductDetailsResponseListener productDetailsResponseListener, String productType, boolean includeDetails) {
        this.listener = productDetailsResponseListener;
        this.productType = productType;
        this.includeDetails = includeDetails;
        Objects.requireNonNull(billingClient);
        this.billingClient = billingClient;
    }

    @Override
    public final Object call() {
        BillingClientImpl billingClient = this.billingClient;
        // Waits up to 30000 ms (30 s) for the connection. On timeout the listener still gets a
        // response, so callers are never left waiting.
        if (!BillingClientImpl.awaitConnection(billingClient, 30000L)) {
            BillingClientImpl.logFailure(billingClient, zzjd.SERVICE_CONNECTION_NOT_READY, 9, com.android.billingclient.api.qbxsdq_2.OI);
            listener.onResponse(com.android.billingclient.api.qbxsdq_2.OI, zzbw.zzk());
        } else {
            String productType = this.productType;
            // TextUtils.isEmpty treats both null and "" as missing, so neither one reaches
            // queryProducts.
            if (TextUtils.isEmpty(productType)) {
                com.google.android.gms.internal.play_billing.BillingHelper.logWarn("BillingClient", "Please provide a valid product type.");
                BillingClientImpl.logFailure(billingClient, zzjd.EMPTY_PRODUCT_TYPE, 9, com.android.billingclient.api.qbxsdq_2.I);
                listener.onResponse(com.android.billingclient.api.qbxsdq_2.I, zzbw.zzk());
            } else {
                ProductQueryResult result = BillingClientImpl.queryProducts(billingClient, productType, this.includeDetails, 9);
                // A null product list is never passed on. zzbw.zzk() is sent instead, as on both
                // failure paths.
                if (result.getProductList() != null) {
                    listener.onResponse(result.getBillingResult(), result.getProductList());
                } else {
                    listener.onResponse(result.getBillingResult(), zzbw.zzk());
                }
            }
        }
        // Always null. Every outcome goes through the listener.
        return null;
    }
}
