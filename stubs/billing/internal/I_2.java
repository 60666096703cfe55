// Stand-in for the Play Billing Library's BillingClient (obfuscated); BillingClientImpl does the work.
package billing.internal;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.qbxsmfdq_2;

public abstract class I_2 extends billing.BillingClient {

    /** newBuilder. */
    public static Builder O0(Context context) {
        return new Builder();
    }

    /** startConnection. */
    public abstract void Ol(OO_2 listener);

    /** endConnection. */
    public abstract void O();

    /** isFeatureSupported. */
    public abstract qbxsmfdq_2 l(String feature);

    /** launchBillingFlow. */
    public abstract qbxsmfdq_2 I(Activity activity, Ol_2 params);

    /** queryPurchasesAsync. */
    public abstract void OO(dhd_2 params, finally_.II_2 listener);

    /** queryProductDetailsAsync. */
    public abstract void O1(finally_.aab_2 params, Il_2 listener);

    /** consumeAsync. */
    public abstract void qbxsdq(OI_2 params, l0_2 listener);

    /** acknowledgePurchase. */
    public abstract void qbxsmfdq(finally_.qbxsdq_2 params, O_2 listener);

    /** l = setListener, O = enablePendingPurchases, qbxsdq = enableAutoServiceReconnection, qbxsmfdq = build. */
    public static final class Builder {
        private final BillingClientImpl client = new BillingClientImpl();

        public Builder l(qwk_2 listener) {
            client.purchasesUpdatedListener = listener;
            return this;
        }

        public Builder O(I1_2 pendingPurchases) {
            return this;
        }

        public Builder qbxsdq() {
            return this;
        }

        public I_2 qbxsmfdq() {
            return client;
        }
    }
}
