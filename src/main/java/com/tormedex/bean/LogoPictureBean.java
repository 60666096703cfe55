/*
 * Parses the init reply's logo/user part. Most keys are copied into fields of the same name.
 * hasWdMsg, hasCoupon, isTodaySign and isNewUser are stored in private fields, and only the
 * boolean getters compare them with "1". Absent strings become "" and absent ints 0; severIp and
 * rule are the exceptions and become null. json must not be null; MakeUp230BeanInfo calls this
 * only with an object that is present.
 */
package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user's state and the app's pages in the init reply (230), and the splash cover to show
 * between beginTime and endTime (milliseconds). The JSON keys are the field names.
 */
public class LogoPictureBean implements Serializable {

    public int adFreeUser;
    public String cause;
    /** Minutes between ads. */
    public int interval;
    public String loginWayListStr;
    /** A server address to use from now on; null when the reply has none. */
    public String severIp;
    public String rechargetip;
    public String levelNo;
    public String vipChannelId;
    public String levelName;
    public String user_avater;
    public String activityLastModify;
    public String awardStatus;
    public String beginTime;
    public String endTime;
    public String url;
    public String action;
    public int immersiveStatus;
    public String isOpenSign;
    public String freeUrl;
    public String secretUrl;
    public String agreementUrl;
    public String isRechargeSucLogin;
    public String comment_login;
    public String awardCenterUrl;
    public int isVip;
    public int isSuperVip;
    public String commentSum;
    public String myVipUrl;
    public String vipExpiredTime;
    public String superVipExpiredTime;
    public String readNum;
    public String readingRecomNum;
    /** The ad-free rules for a new user, or null. */
    public JSONObject rule;
    public String urls;
    public String infoFlowUrl;
    /**
     * Raw flag texts behind the getters below; these are kept private so callers only see the "1"
     * comparison.
     */
    private String wdMsg;
    private String coupon;
    private String todaySign;
    private String newUser;

    public LogoPictureBean parseJSON(JSONObject json) {
        adFreeUser = json.optInt("adFreeUser");
        cause = json.optString("cause");
        interval = json.optInt("interval");
        loginWayListStr = json.optString("loginWayListStr");
        // The null fallback lets callers tell "no address sent" apart from a sent value; the other
        // strings fall back to "".
        severIp = json.optString("severIp", null);
        rechargetip = json.optString("rechargetip");
        levelNo = json.optString("levelNo");
        vipChannelId = json.optString("vipChannelId");
        levelName = json.optString("levelName");
        user_avater = json.optString("user_avater");
        activityLastModify = json.optString("activityLastModify");
        awardStatus = json.optString("awardStatus");
        beginTime = json.optString("beginTime");
        endTime = json.optString("endTime");
        url = json.optString("url");
        action = json.optString("action");
        immersiveStatus = json.optInt("immersiveStatus");
        isOpenSign = json.optString("isOpenSign");
        freeUrl = json.optString("freeUrl");
        secretUrl = json.optString("secretUrl");
        agreementUrl = json.optString("agreementUrl");
        isRechargeSucLogin = json.optString("isRechargeSucLogin");
        comment_login = json.optString("comment_login");
        awardCenterUrl = json.optString("awardCenterUrl");
        isVip = json.optInt("isVip");
        isSuperVip = json.optInt("isSuperVip");
        commentSum = json.optString("commentSum");
        myVipUrl = json.optString("myVipUrl");
        vipExpiredTime = json.optString("vipExpiredTime");
        superVipExpiredTime = json.optString("superVipExpiredTime");
        readNum = json.optString("readNum");
        readingRecomNum = json.optString("readingRecomNum");
        // optJSONObject gives null when the key is absent or its value is not an object.
        rule = json.optJSONObject("rule");
        urls = json.optString("urls");
        infoFlowUrl = json.optString("infoFlowUrl");
        // These four read keys that differ from their field names: hasWdMsg, hasCoupon,
        // isTodaySign and isNewUser.
        wdMsg = json.optString("hasWdMsg");
        coupon = json.optString("hasCoupon");
        todaySign = json.optString("isTodaySign");
        newUser = json.optString("isNewUser");
        return this;
    }

    /** Unread messages are waiting in "my messages". */
    public boolean hasWdMsg() {
        // Only the exact text "1" counts as true; "", "0" and "true" all give false.
        return "1".equals(wdMsg);
    }

    /** The user has an unused coupon. */
    public boolean hasCoupon() {
        return "1".equals(coupon);
    }

    public boolean isTodaySign() {
        return "1".equals(todaySign);
    }

    /**
     * The same "1" rule as hasWdMsg, so an absent isNewUser key means not a new user.
     */
    public boolean isNewUser() {
        return "1".equals(newUser);
    }
}
