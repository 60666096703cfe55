// Stand-in for the Play Billing Library's PurchasesResponseListener (obfuscated).
package finally_;

import com.android.billingclient.api.qbxsmfdq_2;

import java.util.List;

public interface II_2 {
    void qbxsmfdq(qbxsmfdq_2 billingResult, List purchases);
}
