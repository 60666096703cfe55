// Stand-in for the Play Billing Library's QueryPurchasesParams.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        /**
         * This hands out one shared, changeable object and skips the library's check that a
         * product type was set.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
