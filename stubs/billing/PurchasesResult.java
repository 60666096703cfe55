// Stand-in for the Play Billing Library's QueryProductDetailsResult under the readable name the price lookup calls.
package billing;

import java.util.List;

public class PurchasesResult {
    private final List<Purchase> productDetails;

    public PurchasesResult(List<Purchase> productDetails) {
        this.productDetails = productDetails;
    }

    public List<Purchase> getPurchaseList() {
        return productDetails;
    }
}
