// Stand-in for the Play Billing Library's PurchasesResponseListener (the name misleads).
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onResponse(qbxsmfdq_2 billingResult, List purchases);
}
