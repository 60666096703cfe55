// Stand-in for the Play Billing Library's ProductDetails (obfuscated): O0() = getProductType, O1() = getSubscriptionOfferDetails.
package billing.internal;

import java.util.List;

public class IO_2 extends billing.Purchase {

    /** A "subs" product has its base plan as its one offer, with the offer token "id:base". */
    public IO_2(String productId, String productType, PricingPhase price) {
        super(productId, productType, price, "subs".equals(productType) ? List.of(new I_2(productId + ":base", price)) : null);
    }

    public String O0() {
        return productType;
    }

    public List<I_2> O1() {
        return (List) getSubDetails();
    }

    /** SubscriptionOfferDetails: qbxsdq() = getOfferToken. */
    public static final class I_2 extends SubDetail {
        public final String offerToken;

        public I_2(String offerToken, PricingPhase price) {
            super(null, price == null ? List.of() : List.of(price));
            this.offerToken = offerToken;
        }

        public String qbxsdq() {
            return offerToken;
        }
    }
}
