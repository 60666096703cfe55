// Stand-in for the Play Billing Library's BillingClient under the readable name the price lookup calls; billing.internal.I_2 is one.
package billing;

import com.android.billingclient.api.BillingResult;

public abstract class BillingClient {

    /** queryProductDetailsAsync: answers the products of the params that Play knows. */
    public abstract void queryAsync(QueryParams params, ProductDetailsListener listener);

    public interface ProductDetailsListener {
        void onResult(BillingResult billingResult, PurchasesResult result);
    }
}
