package com.dzorder.bean;

import org.json.JSONObject;

/**
 * A Google Play order: the server's order with the product to buy (and the subscription it
 * replaces), or a product's local price as Play shows it.
 */
public class OrderBeanGooglePay extends OrderBase {
    public String sku;
    public String oldSku;
    public String oldSkuPurchaseToken;

    public String orderId;
    public String payType;
    public String token;
    public String signature;
    public String productType;
    public String price;
    public String currency;
    public String priceDesc;
    public String count;
    public long time;
    /** In micros. */
    public long amount;

    @Override
    public OrderBeanGooglePay parseJSON(JSONObject json) {
        super.parseJSON(json);
        JSONObject pri = json.optJSONObject("pri");
        if (pri != null) {
            orderNum = pri.optString("orderNum");
            sku = pri.optString("sku");
            oldSku = pri.optString("oldSku");
            oldSkuPurchaseToken = pri.optString("oldSkuPurchaseToken");
        }
        return this;
    }
}
