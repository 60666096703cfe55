// Stand-in for the Play Billing Library's internal purchases query result.
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

import java.util.List;

public final class ProductQueryResult {
    private final qbxsmfdq_2 billingResult;
    private final List productList;

    public ProductQueryResult(qbxsmfdq_2 billingResult, List productList) {
        this.billingResult = billingResult;
        this.productList = productList;
    }

    public qbxsmfdq_2 getBillingResult() {
        return billingResult;
    }

    /** Null when the query failed. */
    public List getProductList() {
        return productList;
    }
}
