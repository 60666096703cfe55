// Stand-in for the Play Billing Library's Purchase: read from the purchase JSON and its signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Keys of the JSON: orderId, productId, purchaseToken, purchaseState (1 purchased, 2 pending),
 * acknowledged, obfuscatedAccountId.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    /** Set by the billing client when it acknowledges the purchase. */
    public boolean acknowledged;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        json = new JSONObject(originalJson);
        acknowledged = json.optBoolean("acknowledged");
    }

    public String getOrderId() {
        return json.optString("orderId", null);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(getProductId());
    }

    /** The product id. */
    public String getProductId() {
        return json.optString("productId");
    }

    /** Null without an obfuscated account id. */
    public AccountIdentifiers getAccountIdentifiers() {
        return json.has("obfuscatedAccountId") ? new AccountIdentifiers(json.optString("obfuscatedAccountId")) : null;
    }
}
