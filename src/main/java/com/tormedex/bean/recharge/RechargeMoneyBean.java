/*
 * Holds one recharge package read from JSON, plus store price fields that parseJSON never sets.
 * parseJSON copies the plain fields and turns a relative "limit_time" into absolute epoch seconds.
 * It then picks a view_type from which bottom-right tips are present. The two dealWith methods
 * return either the package name or the SKU price text, based on that SKU text and the user's
 * currency switch in UserPrefs.
 */
package com.tormedex.bean.recharge;

import android.text.TextUtils;

import com.tormedex.bean.HitVo;
import com.tormedex.bean.PublicBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.UserPrefs;

/**
 * 充值套餐
 */
public class RechargeMoneyBean extends PublicBean<RechargeMoneyBean> {

    /**
     * view_type is set by parseJSON: 1 when tipsBR and tipsBR2 are both non-empty, 2 when exactly
     * one is, 3 when neither is.
     */
    public static final int VIEW_LIPIN1 = 1;
    public static final int VIEW_LIPIN2 = 2;
    public static final int VIEW_LIPIN3 = 3;
    public String award = "";
    private String id;
    private String name;
    private String tipsTR;
    private String tipsBL;
    private String tipsBR;
    private String tipsBR2;
    private String type;
    /**
     * Read as seconds relative to fetch time. After parseJSON it holds absolute epoch seconds when
     * positive, and stays as read (0 when missing) otherwise.
     */
    public long limit_time;
    private String recharge_num;
    public int source_price;
    private int view_type;
    /**
     * Not read from JSON; the value set by callers is only echoed by toString.
     */
    public boolean isSelected = false; //是否选中
    public int coupon_status;
    public String mg_coupon_id;
    /**
     * Stays null when "match_coupon_ids" is absent.
     */
    public List<String> match_coupon_ids;
    public int recharge_type;
    public String layerId;
    public String activityId;
    public String activityTitle;
    public String productId;
    public int googlePayVersion = 0; // 3 为 Google 支付 V3，见 isGooglePayV3()
    public double payMoney;
    public HitVo hitVo;

    /**
     * parseJSON does not assign these four, so they stay null or 0 until set directly.
     * dealWithSkuPrice and dealWithSkuOriginPrice depend on them.
     */
    public String skuPrice;
    public String skuPriceCurrencyCode;
    public String skuOriginPrice;
    public long skuPriceAmountMicros;

    public RechargeMoneyBean() {
        googlePayVersion = 0;
    }

    /**
     * The argument is stored as the version, so isGooglePayV3 is true only when 3 is passed.
     */
    public RechargeMoneyBean(int googlePayType) {
        this.googlePayVersion = googlePayType;
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isGooglePayV3() {
        return this.googlePayVersion == 3;
    }

    @Override
    public String toString() {
        return "RechargeMoneyBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", tipsTR='" + tipsTR + '\'' +
                ", tipsBL='" + tipsBL + '\'' +
                ", tipsBR='" + tipsBR + '\'' +
                ", tipsBR2='" + tipsBR2 + '\'' +
                ", type='" + type + '\'' +
                ", limit_time=" + limit_time +
                ", recharge_num='" + recharge_num + '\'' +
                ", award='" + award + '\'' +
                ", source_price=" + source_price +
                ", view_type=" + view_type +
                ", isSelected=" + isSelected +
                ", coupon_status=" + coupon_status +
                ", mg_coupon_id='" + mg_coupon_id + '\'' +
                ", match_coupon_ids=" + match_coupon_ids +
                ", recharge_type=" + recharge_type +
                ", googlePayVersion=" + googlePayVersion +
                ", payMoney=" + payMoney +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTipsTR() {
        return tipsTR;
    }

    public String getTipsBL() {
        return tipsBL;
    }

    public String getTipsBR() {
        return tipsBR;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public long getLimit_time() {
        return limit_time;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getAward() {
        return award;
    }

    public int getView_type() {
        return view_type;
    }

    public String getRecharge_num() {
        return recharge_num;
    }

    public String getTipsBR2() {
        return tipsBR2;
    }

    /**
     * Returns the name when skuPrice is empty or the currency switch is 0. Otherwise a price
     * starting with "$" gets the currency code in front: skuPrice "$4.99" with code "USD" gives
     * "USD$4.99", while "€4,99" is returned unchanged.
     */
    public String dealWithSkuPrice() {
        if (TextUtils.isEmpty(skuPrice) || UserPrefs.getInstance().getSwitchCurrency() == 0) {
            return getName();
        } else {
            return skuPrice.startsWith("$") ? skuPriceCurrencyCode + skuPrice : skuPrice;
        }
    }

    /**
     * Also needs a non-empty skuOriginPrice. The "$" test checks skuOriginPrice itself, but the
     * prefix is still skuPriceCurrencyCode.
     */
    public String dealWithSkuOriginPrice() {
        if (TextUtils.isEmpty(skuPrice) || TextUtils.isEmpty(skuOriginPrice) || UserPrefs.getInstance().getSwitchCurrency() == 0) {
            return getName();
        } else {
            return skuOriginPrice.startsWith("$") ? skuPriceCurrencyCode + skuOriginPrice : skuOriginPrice;
        }
    }

    @Override
    public RechargeMoneyBean parseJSON(JSONObject jo) {
        // Null input returns null rather than this, so callers must check the result.
        if (jo == null) {
            return null;
        }
        id = jo.optString("id");
        name = jo.optString("name");
        tipsTR = jo.optString("tipsTR");
        tipsBL = jo.optString("tipsBL");
        tipsBR = jo.optString("tipsBR");
        tipsBR2 = jo.optString("tipsBR2");
        type = jo.optString("type");
        // optLong yields 0 when the key is missing, which skips the conversion below.
        limit_time = jo.optLong("limit_time");
        coupon_status = jo.optInt("coupon_status");
        mg_coupon_id = jo.optString("mg_coupon_id");
        source_price = jo.optInt("source_price");
        recharge_type = jo.optInt("recharge_type");
        payMoney = jo.optDouble("payMoney", 0);
        // These five use an explicit "" fallback. The optString calls above also give "" for
        // missing keys.
        award = jo.optString("award", "");
        layerId = jo.optString("layerId", "");
        activityId = jo.optString("activityId", "");
        activityTitle = jo.optString("activityTitle", "");
        productId = jo.optString("productId", "");

        // hitVo is assigned only when "hitVo" is an object; otherwise it keeps its earlier value.
        JSONObject hitJsonObj = jo.optJSONObject("hitVo");
        if (hitJsonObj != null) {
            hitVo = new HitVo().parseJSON(hitJsonObj);
        }

        JSONArray couponarray = jo.optJSONArray("match_coupon_ids");
        if (couponarray != null) {
            match_coupon_ids = new ArrayList<>();
            int length = couponarray.length();
            // Every entry is kept, including empty strings, with no filtering.
            for (int i = 0; i < length; i++) {
                String couponid = couponarray.optString(i);
                match_coupon_ids.add(couponid);
            }
        }

        // limit_time是相对于拉取时间多少秒后的时戳，在这里直接转换成绝对时间了。
        if (limit_time > 0) {
            // Seconds are converted to milliseconds, added to the current time, then divided back
            // down. For 3600 at now = 1,000,000,000,000 ms: (3,600,000 + 1,000,000,000,000) / 1000
            // = 1,000,003,600 seconds, with leftover milliseconds dropped by integer division.
            limit_time = (limit_time * 1000 + System.currentTimeMillis()) / 1000;
        }

        recharge_num = jo.optString("recharge_num", "");
        // Example: tipsBR "x" and tipsBR2 "" match neither of the first two tests, so the result
        // is VIEW_LIPIN2.
        if (TextUtils.isEmpty(tipsBR) && TextUtils.isEmpty(tipsBR2)) {
            view_type = VIEW_LIPIN3;
        } else if (!TextUtils.isEmpty(tipsBR) && !TextUtils.isEmpty(tipsBR2)) {
            view_type = VIEW_LIPIN1;
        } else {
            view_type = VIEW_LIPIN2;
        }
        return this;
    }
}
