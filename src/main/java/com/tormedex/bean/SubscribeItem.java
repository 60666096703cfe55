/*
 * Describes one subscription plan parsed from JSON and formats its price label. parseJson fills
 * the plan fields from the server. The store price fields skuPrice, skuPriceCurrencyCode and
 * skuPriceAmountMicros are not read there, so other code must set them before dealWithSkuPrice can
 * use them. The label gets a period suffix derived from type.
 */
package com.tormedex.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.prefs.UserPrefs;

public class SubscribeItem implements Serializable {


    public int type; //充值类型：2～一个月；3～三个月（季度）；5～一年；

    public boolean isSelect;//默认没选中

    public int amount;

    public int dailyAward;//免费赠送（每天）
    public int totalAward;//免费赠送（总的）

    public int czId;

    public int itemId;

    /**
     * 模版ID
     */
    public String templateId;
    public String skuPrice;
    public String skuPriceCurrencyCode;
    public long skuPriceAmountMicros;


    public String money;
    public String cornet;
    public String actSourceId;//活动编号
    public String actSourceName;//活动名称
    public String layerId;
    public String groupId;
    public double subMoney;

    /**
     * With a store price and a non-zero currency switch, a "$" price gets the currency code in
     * front and the period after a slash: type 3, code "HK" and "$30" give "HK$30/季". Otherwise
     * the server money string is returned unchanged.
     */
    public String dealWithSkuPrice() {
        if (!TextUtils.isEmpty(skuPrice) && UserPrefs.getInstance().getSwitchCurrency() != 0) {
            String timeStr = getService_cycle();
            String priceStr = skuPrice;
            if (priceStr.startsWith("$")) {
                priceStr = skuPriceCurrencyCode + priceStr;
            }
            if (!TextUtils.isEmpty(timeStr)) {
                return priceStr + "/" + timeStr;
            } else {
                return priceStr;
            }
        } else {
            return money;
        }


    }

    /**
     * Types other than 2, 3 and 5 give an empty string, which makes dealWithSkuPrice leave out the
     * slash.
     */
    public String getService_cycle() {
        if (type == 5) {
            return "年";
        }
        if (type == 3) {
            return "季";
        }
        if (type == 2) {
            return "月";
        }
        return "";
    }

    public boolean isYear() {
        return type == 5;
    }

    public boolean isQuarter() {
        return type == 3;
    }

    public boolean isMonth() {
        return type == 2;
    }


    public SubscribeItem() {

    }

    public void parseJson(JSONObject jo) {
        if (jo == null) {
            return;
        }
        // Missing numeric keys become 0 and missing string keys become empty strings.
        itemId = jo.optInt("itemId");
        amount = jo.optInt("amount");
        type = jo.optInt("type");
        czId = jo.optInt("czId");
        dailyAward = jo.optInt("dailyAward");
        totalAward = jo.optInt("totalAward");
        templateId = jo.optString("templateId");
        money = jo.optString("money");
        cornet = jo.optString("cornet");
        actSourceId = jo.optString("actSourceId");
        actSourceName = jo.optString("actSourceName");
        layerId = jo.optString("layerId");
        groupId = jo.optString("groupId");
        // optDouble returns NaN when "subMoney" is absent, unlike the int fields above, which fall
        // back to 0.
        subMoney = jo.optDouble("subMoney");
    }
}
