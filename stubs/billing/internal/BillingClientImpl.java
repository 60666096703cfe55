// Stand-in for the Play Billing Library's client implementation, with the static hooks its tasks call; no Play service behind it.
package billing.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import billing.QueryParams;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.qbxsdq_2;
import com.android.billingclient.api.qbxsmfdq_2;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects at once when asked and owns no purchases: only a test's own call puts purchases, by
 * product type, into {@link #purchases}, or gives the next purchase flow its {@link #nextPurchase}.
 * A flow without one ends as cancelled by the user. Listeners are called on the main thread.
 */
public class BillingClientImpl extends I_2 {
    public final Map<String, List<Object>> purchases = new ConcurrentHashMap<>();
    /** Play's products as a test's own call gives them; any other id asked for is a product of the type asked for, without a price. */
    public final Map<String, IO_2> products = new ConcurrentHashMap<>();
    /** What the next launched purchase flow buys; null, so the user cancels, unless a test's own call sets it. */
    public Purchase nextPurchase;
    /** The client the app built last, for a test to give it purchases. */
    public static BillingClientImpl last;
    qwk_2 purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    public BillingClientImpl() {
        last = this;
    }

    public void startConnection(ConnectionListener listener) {
        connected = true;
        listener.onBillingSetupFinished(new qbxsmfdq_2(0, ""));
    }

    /** Whether the client is connected; a connection is made at once, so there is nothing to wait for. */
    public static boolean awaitConnection(BillingClientImpl client, long timeoutMillis) {
        return client.connected;
    }

    public static void logFailure(BillingClientImpl client, zzjd reason, int operation, qbxsmfdq_2 result) {
        com.google.android.gms.internal.play_billing.BillingHelper.logWarn("BillingLogger", "Operation " + operation + " failed: " + reason + ", response " + result.responseCode);
    }

    /** The purchases owned of that product type. */
    public static ProductQueryResult queryProducts(BillingClientImpl client, String productType, boolean includeSuspended, int operation) {
        return new ProductQueryResult(new qbxsmfdq_2(0, ""), new ArrayList<>(client.purchases.getOrDefault(productType, List.of())));
    }

    /** No purchase is here to act on: a connected client answers ITEM_NOT_OWNED. */
    public static void handleRequest(BillingClientImpl client, BillingResultListener listener, TaskCallback callback) {
        listener.onResult(client.connected ? notOwned() : qbxsdq_2.OI);
    }

    @Override
    public void Ol(OO_2 listener) {
        main.post(() -> startConnection(listener));
    }

    @Override
    public void O() {
        connected = false;
    }

    @Override
    public qbxsmfdq_2 l(String feature) {
        return connected ? new qbxsmfdq_2(0, "") : qbxsdq_2.OI;
    }

    /** A subscription needs an offer token; a bought subscription replaces the one of the update's old token. */
    @Override
    public qbxsmfdq_2 I(Activity activity, Ol_2 params) {
        IO_2 details = params.productDetailsParams.get(0).productDetails;
        Purchase bought = nextPurchase;
        nextPurchase = null;
        qbxsmfdq_2 result = new qbxsmfdq_2(1, "User canceled.");
        if ("subs".equals(details.O0()) && params.productDetailsParams.get(0).offerToken == null) {
            result = new qbxsmfdq_2(5, "An offer token is required for subscriptions.");
        } else if (bought != null) {
            if (params.subscriptionUpdate != null) {
                owned(details.O0()).remove(owned(details.O0(), params.subscriptionUpdate.oldPurchaseToken));
            }
            owned(details.O0()).add(bought);
            result = new qbxsmfdq_2(0, "");
        }
        qbxsmfdq_2 end = result;
        main.post(() -> purchasesUpdatedListener.qbxsmfdq(end, end.O() == 0 ? List.of(bought) : null));
        return result;
    }

    @Override
    public void OO(dhd_2 params, finally_.II_2 listener) {
        main.post(() -> new ProductQueryTask(this, listener::qbxsmfdq, params.productType, false).call());
    }

    @Override
    public void O1(finally_.aab_2 params, Il_2 listener) {
        queryAsync(params, (result, details) -> listener.qbxsmfdq((qbxsmfdq_2) result, (finally_.dga_2) details));
    }

    @Override
    public void queryAsync(QueryParams params, ProductDetailsListener listener) {
        List<IO_2> known = new ArrayList<>();
        for (QueryParams.ProductBuilder asked : params.products) {
            IO_2 details = products.getOrDefault(asked.productId, new IO_2(asked.productId, asked.productType, null));
            if (details.O0().equals(asked.productType)) {
                known.add(details);
            }
        }
        main.post(() -> listener.onResult(new qbxsmfdq_2(0, ""), new finally_.dga_2(known)));
    }

    /** Only one-time purchases are consumed. */
    @Override
    public void qbxsdq(OI_2 params, l0_2 listener) {
        String token = params.params.getPurchaseToken();
        boolean consumed = owned("inapp").remove(owned("inapp", token));
        main.post(() -> listener.qbxsmfdq(consumed ? new qbxsmfdq_2(0, "") : notOwned(), token));
    }

    @Override
    public void qbxsmfdq(finally_.qbxsdq_2 params, O_2 listener) {
        Purchase purchase = owned("inapp", params.purchaseToken);
        purchase = purchase != null ? purchase : owned("subs", params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        qbxsmfdq_2 result = purchase != null ? new qbxsmfdq_2(0, "") : notOwned();
        main.post(() -> listener.qbxsmfdq(result));
    }

    private List<Object> owned(String productType) {
        return purchases.computeIfAbsent(productType, type -> new CopyOnWriteArrayList<>());
    }

    private Purchase owned(String productType, String purchaseToken) {
        for (Object purchase : owned(productType)) {
            if (((Purchase) purchase).O0().equals(purchaseToken)) {
                return (Purchase) purchase;
            }
        }
        return null;
    }

    private static qbxsmfdq_2 notOwned() {
        return new qbxsmfdq_2(8, "Item is not owned by the user.");
    }
}
