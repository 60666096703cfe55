// Stand-in for the Play Billing Library's ConsumeResponseListener (obfuscated).
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

public interface l0_2 {
    void qbxsmfdq(qbxsmfdq_2 billingResult, String purchaseToken);
}
