// Stand-in for the Play Billing Library's Purchase: read from the purchase JSON and its signature, under the obfuscated getter names the code calls.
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

    /** getOrderId. */
    public String qbxsdq() {
        return json.optString("orderId", null);
    }

    /** getOriginalJson. */
    public String O() {
        return originalJson;
    }

    /** getSignature. */
    public String O1() {
        return signature;
    }

    /** getPurchaseToken. */
    public String O0() {
        return json.optString("purchaseToken");
    }

    /** getPurchaseState. */
    public int I() {
        return json.optInt("purchaseState");
    }

    /** isAcknowledged. */
    public boolean Ol() {
        return acknowledged;
    }

    /** getProducts. */
    public List<String> l() {
        return Collections.singletonList(OO());
    }

    /** The product id. */
    public String OO() {
        return json.optString("productId");
    }

    /** getAccountIdentifiers: null without an obfuscated account id. */
    public finally_.qbxsmfdq_2 qbxsmfdq() {
        return json.has("obfuscatedAccountId") ? new finally_.qbxsmfdq_2(json.optString("obfuscatedAccountId")) : null;
    }
}
