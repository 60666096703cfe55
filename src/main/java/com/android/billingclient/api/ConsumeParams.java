/*
 * Holds the purchase token for a consume request. The builder collects the token, and build()
 * refuses to create an instance without one.
 */
package com.android.billingclient.api;

public final class ConsumeParams {
    public String purchaseToken;

    private ConsumeParams() {
    }

    /**
     * Static setter that lets the builder fill an instance, since the constructor is private.
     */
    public static void setPurchaseToken(ConsumeParams consumeParams, String purchaseToken) {
        consumeParams.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        public String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            String purchaseToken = this.purchaseToken;
            // Only null is rejected; an empty token still passes and is stored.
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = new ConsumeParams();
            ConsumeParams.setPurchaseToken(consumeParams, purchaseToken);
            return consumeParams;
        }
    }
}
