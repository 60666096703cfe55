// Stand-in for the Play Billing Library's client implementation, with the static hooks its tasks call; no Play service behind it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.BillingHelper;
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
public class BillingClientImpl extends BillingClient {
    public final Map<String, List<Object>> purchases = new ConcurrentHashMap<>();
    /** Play's products as a test's own call gives them; any other id asked for is a product of the type asked for, without a price. */
    public final Map<String, ProductDetails> products = new ConcurrentHashMap<>();
    /** What the next launched purchase flow buys; null, so the user cancels, unless a test's own call sets it. */
    public Purchase nextPurchase;
    /** The client the app built last, for a test to give it purchases. */
    public static BillingClientImpl last;
    PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    public BillingClientImpl() {
        last = this;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            connected = true;
            listener.onBillingSetupFinished(new BillingResult(0, ""));
        });
    }

    /** Whether the client is connected; a connection is made at once, so there is nothing to wait for. */
    public static boolean awaitConnection(BillingClientImpl client, long timeoutMillis) {
        return client.connected;
    }

    public static void logFailure(BillingClientImpl client, zzjd reason, int operation, BillingResult result) {
        BillingHelper.logWarn("BillingLogger", "Operation " + operation + " failed: " + reason + ", response " + result.responseCode);
    }

    /** The purchases owned of that product type. */
    public static ProductQueryResult queryProducts(BillingClientImpl client, String productType, boolean includeSuspended, int operation) {
        return new ProductQueryResult(new BillingResult(0, ""), new ArrayList<>(client.purchases.getOrDefault(productType, List.of())));
    }

    /** No purchase is here to act on: a connected client answers ITEM_NOT_OWNED. */
    public static void handleRequest(BillingClientImpl client, BillingResultListener listener, TaskCallback callback) {
        listener.onResult(client.connected ? notOwned() : BillingResults.SERVICE_DISCONNECTED);
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return connected ? new BillingResult(0, "") : BillingResults.SERVICE_DISCONNECTED;
    }

    /** A subscription needs an offer token; a bought subscription replaces the one of the update's old token. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.productDetailsParams.get(0).productDetails;
        Purchase bought = nextPurchase;
        nextPurchase = null;
        BillingResult result = new BillingResult(1, "User canceled.");
        if ("subs".equals(details.getProductType()) && params.productDetailsParams.get(0).offerToken == null) {
            result = new BillingResult(5, "An offer token is required for subscriptions.");
        } else if (bought != null) {
            if (params.subscriptionUpdate != null) {
                owned(details.getProductType()).remove(owned(details.getProductType(), params.subscriptionUpdate.oldPurchaseToken));
            }
            owned(details.getProductType()).add(bought);
            result = new BillingResult(0, "");
        }
        BillingResult end = result;
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(end, end.getResponseCode() == 0 ? List.of(bought) : null));
        return result;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> new ProductQueryTask(this, listener, params.productType, false).call());
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> known = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.products) {
            ProductDetails details = products.getOrDefault(asked.productId, new ProductDetails(asked.productId, asked.productType, null));
            if (details.getProductType().equals(asked.productType)) {
                known.add(details);
            }
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(0, ""), new QueryProductDetailsResult(known)));
    }

    /** Only one-time purchases are consumed. */
    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        boolean consumed = owned("inapp").remove(owned("inapp", token));
        main.post(() -> listener.onConsumeResponse(consumed ? new BillingResult(0, "") : notOwned(), token));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = owned("inapp", params.purchaseToken);
        purchase = purchase != null ? purchase : owned("subs", params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        BillingResult result = purchase != null ? new BillingResult(0, "") : notOwned();
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private List<Object> owned(String productType) {
        return purchases.computeIfAbsent(productType, type -> new CopyOnWriteArrayList<>());
    }

    private Purchase owned(String productType, String purchaseToken) {
        for (Object purchase : owned(productType)) {
            if (((Purchase) purchase).getPurchaseToken().equals(purchaseToken)) {
                return (Purchase) purchase;
            }
        }
        return null;
    }

    private static BillingResult notOwned() {
        return new BillingResult(8, "Item is not owned by the user.");
    }
}
