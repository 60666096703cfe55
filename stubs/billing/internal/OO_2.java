// Stand-in for the Play Billing Library's BillingClientStateListener (obfuscated), the readable ConnectionListener: qbxsmfdq = onBillingSetupFinished, qbxsdq = onBillingServiceDisconnected.
package billing.internal;

import com.android.billingclient.api.qbxsmfdq_2;

public abstract class OO_2 implements ConnectionListener {

    public abstract void qbxsmfdq(qbxsmfdq_2 billingResult);

    public abstract void qbxsdq();

    @Override
    public void onBillingSetupFinished(qbxsmfdq_2 billingResult) {
        qbxsmfdq(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        qbxsdq();
    }
}
