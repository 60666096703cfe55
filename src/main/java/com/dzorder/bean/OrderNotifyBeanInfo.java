/*
 * Parses the server's answer to a purchase notification on top of PublicResBean. The base parse
 * reads the pub status and message first. When a pri object is present, each field is copied from
 * it with optString or optInt, so absent keys become "" or 0. Without pri, the strings stay null,
 * the numbers stay 0 and emailConf stays null. toString gives a short summary of the status, the
 * result and the amounts.
 */
package com.dzorder.bean;

import org.json.JSONObject;

import order.EmailConf;

/**
 * The server's verdict on a notified purchase: pub status "0" verified (result "1"), "5033"
 * handled before, else not verified; with the account after the recharge.
 */
public class OrderNotifyBeanInfo extends PublicResBean {
    public String result;
    public String vUnit;
    public String productId;
    public String rUnit;
    public String accounTips;
    public String cashAccount;
    public String marketTips;
    public String shareUrl;
    public String shareTitle;
    public String shareDes;
    public String shareTips;
    public String mapsString;
    public String secondShowUrl;
    public String tips;
    public String payWayType;
    public int vouchers;
    public int thisSum;
    public int remain;
    public int thisVouchers;
    public EmailConf emailConf;

    @Override
    public OrderNotifyBeanInfo parseJSON(JSONObject json) {
        // Must run first so that pubStatus and repMsg are set even when the reply has no pri
        // object.
        super.parseJSON(json);
        JSONObject pri = json.optJSONObject("pri");
        if (pri != null) {
            result = pri.optString("result");
            vUnit = pri.optString("vUnit");
            productId = pri.optString("productId");
            rUnit = pri.optString("rUnit");
            accounTips = pri.optString("accounTips");
            cashAccount = pri.optString("cashAccount");
            marketTips = pri.optString("marketTips");
            shareUrl = pri.optString("shareUrl");
            shareTitle = pri.optString("shareTitle");
            shareDes = pri.optString("shareDes");
            shareTips = pri.optString("shareTips");
            mapsString = pri.optString("mapsString");
            secondShowUrl = pri.optString("secondShowUrl");
            tips = pri.optString("tips");
            payWayType = pri.optString("payWayType");
            // optInt yields 0 for missing or non-numeric values, and a numeric string such as "12"
            // is read as 12.
            vouchers = pri.optInt("vouchers");
            thisSum = pri.optInt("thisSum");
            remain = pri.optInt("remain");
            thisVouchers = pri.optInt("thisVouchers");
            JSONObject email = pri.optJSONObject("emailConf");
            // emailConf stays null unless the reply carries an emailConf object, so callers must
            // check it before use.
            emailConf = email == null ? null : new EmailConf().parseJSON(email);
        }
        return this;
    }

    @Override
    public String toString() {
        // The share, tip and unit texts are left out; only the pub status, result, product id,
        // this sum, remaining balance and error type are printed.
        return "OrderNotifyBeanInfo{pubStatus=" + pubStatus + ", result=" + result + ", productId=" + productId
                + ", thisSum=" + thisSum + ", remain=" + remain + ", errorType=" + errorType + "}";
    }
}
