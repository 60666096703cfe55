// Stand-in for the Play Billing Library's QueryProductDetailsResult (obfuscated): qbxsmfdq() = getProductDetailsList.
package finally_;

import billing.PurchasesResult;

import java.util.List;

public final class dga_2 extends PurchasesResult {

    public dga_2(List productDetails) {
        super(productDetails);
    }

    public List qbxsmfdq() {
        return getPurchaseList();
    }
}
