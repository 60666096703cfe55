// Stand-in for the Play Billing Library's AcknowledgePurchaseResponseListener (obfuscated).
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

public interface O_2 {
    void qbxsmfdq(qbxsmfdq_2 billingResult);
}
