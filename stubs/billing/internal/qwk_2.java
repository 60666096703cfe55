// Stand-in for the Play Billing Library's PurchasesUpdatedListener (obfuscated).
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

import java.util.List;

public interface qwk_2 {
    void qbxsmfdq(qbxsmfdq_2 billingResult, List purchases);
}
