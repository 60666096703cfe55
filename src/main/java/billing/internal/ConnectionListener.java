package billing.internal;

/**
 * Callbacks for the end of billing service setup and for losing the connection.
 */
public interface ConnectionListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(com.android.billingclient.api.qbxsmfdq_2 billingResult);
}
