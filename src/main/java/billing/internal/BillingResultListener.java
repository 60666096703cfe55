package billing.internal;

/**
 * Receives the billing result of an operation.
 */
public interface BillingResultListener {
    void onResult(com.android.billingclient.api.qbxsmfdq_2 billingResult);
}
