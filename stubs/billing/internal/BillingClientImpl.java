// Stand-in for the Play Billing Library's client implementation, with the static hooks its tasks call; no Play service behind it.
package billing.internal;

import com.android.billingclient.api.qbxsdq_2;
import com.android.billingclient.api.qbxsmfdq_2;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Connects at once when asked and owns no purchases: only a test's own call puts purchases, by
 * product type, into {@link #purchases}.
 */
public class BillingClientImpl {
    public final Map<String, List<Object>> purchases = new ConcurrentHashMap<>();
    private volatile boolean connected;

    public void startConnection(ConnectionListener listener) {
        connected = true;
        listener.onBillingSetupFinished(new qbxsmfdq_2(0, ""));
    }

    /** Whether the client is connected; a connection is made at once, so there is nothing to wait for. */
    public static boolean awaitConnection(BillingClientImpl client, long timeoutMillis) {
        return client.connected;
    }

    public static void logFailure(BillingClientImpl client, zzjd reason, int operation, qbxsmfdq_2 result) {
        com.google.android.gms.internal.play_billing.qbxsdq_2.ll("BillingLogger", "Operation " + operation + " failed: " + reason + ", response " + result.responseCode);
    }

    /** The purchases owned of that product type. */
    public static ProductQueryResult queryProducts(BillingClientImpl client, String productType, boolean includeSuspended, int operation) {
        return new ProductQueryResult(new qbxsmfdq_2(0, ""), new ArrayList<>(client.purchases.getOrDefault(productType, List.of())));
    }

    /** No purchase is here to act on: a connected client answers ITEM_NOT_OWNED. */
    public static void handleRequest(BillingClientImpl client, BillingResultListener listener, TaskCallback callback) {
        listener.onResult(client.connected ? new qbxsmfdq_2(8, "Item is not owned by the user.") : qbxsdq_2.OI);
    }
}
