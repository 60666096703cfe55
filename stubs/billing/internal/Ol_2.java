// Stand-in for the Play Billing Library's BillingFlowParams (obfuscated): qbxsdq() = newBuilder; builder qbxsdq(accountId) = setObfuscatedAccountId, O(list) = setProductDetailsParamsList, l(update) = setSubscriptionUpdateParams, qbxsmfdq() = build.
package billing.internal;

import java.util.List;

public final class Ol_2 {
    public String obfuscatedAccountId;
    public List<qbxsdq_2> productDetailsParams;
    public O_2 subscriptionUpdate;

    public static qbxsmfdq_2 qbxsdq() {
        return new qbxsmfdq_2();
    }

    public static final class qbxsmfdq_2 {
        private final Ol_2 params = new Ol_2();

        public qbxsmfdq_2 qbxsdq(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public qbxsmfdq_2 O(List productDetailsParams) {
            params.productDetailsParams = productDetailsParams;
            return this;
        }

        public qbxsmfdq_2 l(O_2 subscriptionUpdate) {
            params.subscriptionUpdate = subscriptionUpdate;
            return this;
        }

        public Ol_2 qbxsmfdq() {
            return params;
        }
    }

    /** ProductDetailsParams: qbxsdq() = newBuilder; builder O(details) = setProductDetails, qbxsdq(token) = setOfferToken. */
    public static final class qbxsdq_2 {
        public IO_2 productDetails;
        public String offerToken;

        public static qbxsmfdq_2 qbxsdq() {
            return new qbxsmfdq_2();
        }

        public static final class qbxsmfdq_2 {
            private final qbxsdq_2 params = new qbxsdq_2();

            public qbxsmfdq_2 O(IO_2 productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public qbxsmfdq_2 qbxsdq(String offerToken) {
                params.offerToken = offerToken;
                return this;
            }

            public qbxsdq_2 qbxsmfdq() {
                return params;
            }
        }
    }

    /** SubscriptionUpdateParams: qbxsmfdq() = newBuilder; builder qbxsdq(token) = setOldPurchaseToken. */
    public static final class O_2 {
        public String oldPurchaseToken;

        public static Builder qbxsmfdq() {
            return new Builder();
        }

        public static final class Builder {
            private final O_2 params = new O_2();

            public Builder qbxsdq(String oldPurchaseToken) {
                params.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public O_2 qbxsmfdq() {
                return params;
            }
        }
    }
}
