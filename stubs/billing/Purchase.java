// Stand-in for the Play Billing Library's ProductDetails under the readable name the price lookup calls (it holds no purchase).
package billing;

import java.util.List;

public class Purchase {
    public final String productId;
    public final String productType;
    /** The price Play shows: of the one-time offer, or of a subscription's base plan; null if none was given. */
    public final PricingPhase price;
    private final List subDetails;

    public Purchase(String productId, String productType, PricingPhase price, List<? extends SubDetail> subDetails) {
        this.productId = productId;
        this.productType = productType;
        this.price = price;
        this.subDetails = subDetails;
    }

    /** The product id. */
    public String getOrderId() {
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
    public InappDetail getInappDetail() {
        return "inapp".equals(productType) ? price : null;
    }

    /** The offers of a "subs" product. */
    public List<SubDetail> getSubDetails() {
        return subDetails;
    }

    public static class InappDetail {
        public final String price;
        public final String currency;
        /** In micros: 1990000 for 1.99. */
        public final long amount;

        public InappDetail(String price, String currency, long amount) {
            this.price = price;
            this.currency = currency;
            this.amount = amount;
        }

        public String getPrice() {
            return price;
        }

        public String getCurrency() {
            return currency;
        }

        public long getAmount() {
            return amount;
        }
    }

    public static class PricingPhase extends InappDetail {

        public PricingPhase(String price, String currency, long amount) {
            super(price, currency, amount);
        }
    }

    /** A subscription offer: null offer id for the base plan, with its pricing phases. */
    public static class SubDetail {
        public final String offerId;
        public final List<PricingPhase> pricingPhaseList;

        public SubDetail(String offerId, List<PricingPhase> pricingPhaseList) {
            this.offerId = offerId;
            this.pricingPhaseList = pricingPhaseList;
        }

        public String getOfferId() {
            return offerId;
        }

        public SubDetail getPricingPhases() {
            return this;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }
}
