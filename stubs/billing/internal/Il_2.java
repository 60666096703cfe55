// Stand-in for the Play Billing Library's ProductDetailsResponseListener (obfuscated).
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

public interface Il_2 {
    void qbxsmfdq(qbxsmfdq_2 billingResult, finally_.dga_2 result);
}
