/*
 * Holds one recharge record parsed from JSON and picks the price text to show for it. parseJSON
 * fills the four string fields with optString, so absent keys become empty strings.
 * dealWithSkuPrice then prefers the store price of the matching entry in AppConfig.getShelfBooks()
 * when the currency switch is on, and otherwise falls back to the server amount.
 */
package com.tormedex.bean;

import app.glide.AppConfig;

import android.text.TextUtils;

import billing.SkuInfo;

import java.util.List;

import org.json.JSONObject;

import app.prefs.UserPrefs;

/**
 * 充值记录
 */
public class NewRechargeRecordBean extends PublicBean {

    /**
     * 消费描述
     */
    public String des;
    /**
     * 充值时间
     */
    public String reTime;

    /**
     * 充值金额
     */
    public String amount;

    public String productId;

    /**
     * Returns amount unless productId is set, the currency switch is non-zero and a matching
     * SkuInfo has a non-empty skuPrice. A price starting with "$" gets currencyCode put in front,
     * so code "CA" and "$4.99" give "CA$4.99".
     */
    public String dealWithSkuPrice() {
        if (!TextUtils.isEmpty(productId) && UserPrefs.getInstance().getSwitchCurrency() != 0) {
            List<SkuInfo> list = AppConfig.getShelfBooks();
            if (list != null && !list.isEmpty()) {
                for (SkuInfo skuResModel : list) {
                    if (skuResModel == null) {
                        continue;
                    }
                    // The first matching entry decides the result, so later entries with the same
                    // productId are never examined.
                    if (productId.equals(skuResModel.productId)) {
                        if (TextUtils.isEmpty(skuResModel.skuPrice)) {
                            return amount;
                        } else {
                            if (skuResModel.skuPrice.startsWith("$")) {
                                return skuResModel.currencyCode + skuResModel.skuPrice;
                            } else {
                                return skuResModel.skuPrice;
                            }
                        }
                    }
                }
                return amount;
            } else {
                return amount;
            }
        }
        return amount;
    }

    @Override
    public NewRechargeRecordBean parseJSON(JSONObject obj) {
        // A null object yields null rather than this, so callers must check the result.
        if (obj == null) return null;
        des = obj.optString("des");
        reTime = obj.optString("reTime");
        amount = obj.optString("amount");
        productId = obj.optString("productId");
        return this;
    }


}
