package model;

import com.android.billingclient.api.Purchase;

/**
 * A purchase found on restore, with its type: 0 one-time, 1 subscription.
 */
public class PurchaseRecord {
    private final Purchase purchase;
    public final int type;

    public PurchaseRecord(Purchase purchase, int type) {
        this.purchase = purchase;
        this.type = type;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
