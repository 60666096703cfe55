// Stand-in for the Play Billing Library's ProductDetails. The price lookup also asks it for a purchase's token, signature and time, which product details don't hold: they are null and 0.
package com.android.billingclient.api;

import java.util.List;

public class ProductDetails {
    public final String productId;
    public final String productType;
    /** The price Play shows: of the one-time offer, or of a subscription's base plan; null if none was given. */
    public final PricingPhase price;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    /** A "subs" product has its base plan as its one offer, with the offer token "id:base". */
    public ProductDetails(String productId, String productType, PricingPhase price) {
        this.productId = productId;
        this.productType = productType;
        this.price = price;
        this.subscriptionOffers = "subs".equals(productType)
                ? List.of(new SubscriptionOfferDetails(null, productId + ":base", price == null ? List.of() : List.of(price)))
                : null;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseToken() {
        return null;
    }

    public String getSignature() {
        return null;
    }

    public long getPurchaseTime() {
        return 0;
    }

    /** The one-time offer of an "inapp" product. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return "inapp".equals(productType) ? price : null;
    }

    /** The offers of a "subs" product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public static class OneTimePurchaseOfferDetails {
        public final String formattedPrice;
        public final String priceCurrencyCode;
        /** In micros: 1990000 for 1.99. */
        public final long priceAmountMicros;

        public OneTimePurchaseOfferDetails(String formattedPrice, String priceCurrencyCode, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }

    public static class PricingPhase extends OneTimePurchaseOfferDetails {
        public PricingPhase(String formattedPrice, String priceCurrencyCode, long priceAmountMicros) {
            super(formattedPrice, priceCurrencyCode, priceAmountMicros);
        }
    }

    /** A subscription offer: null offer id for the base plan, its token, and its pricing phases. */
    public static final class SubscriptionOfferDetails {
        public final String offerId;
        public final String offerToken;
        public final List<PricingPhase> pricingPhaseList;

        public SubscriptionOfferDetails(String offerId, String offerToken, List<PricingPhase> pricingPhaseList) {
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhaseList = pricingPhaseList;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public SubscriptionOfferDetails getPricingPhases() {
            return this;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }
}
