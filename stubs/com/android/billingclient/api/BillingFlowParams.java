// Stand-in for the Play Billing Library's BillingFlowParams, with its ProductDetailsParams and SubscriptionUpdateParams.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    public String obfuscatedAccountId;
    public List<ProductDetailsParams> productDetailsParams;
    public SubscriptionUpdateParams subscriptionUpdate;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setProductDetailsParamsList(List productDetailsParams) {
            params.productDetailsParams = productDetailsParams;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdate) {
            params.subscriptionUpdate = subscriptionUpdate;
            return this;
        }

        /**
         * Unlike the library, this build() does not throw when no product details are given.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static final class ProductDetailsParams {
        public ProductDetails productDetails;
        public String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                params.offerToken = offerToken;
                return this;
            }

            /**
             * The library throws here when product details are missing; this stub does not.
             */
            public ProductDetailsParams build() {
                return params;
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SubscriptionUpdateParams params = new SubscriptionUpdateParams();

            public Builder setOldPurchaseToken(String oldPurchaseToken) {
                params.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            /**
             * The library throws here when no old purchase token is set; this stub does not.
             */
            public SubscriptionUpdateParams build() {
                return params;
            }
        }
    }
}
