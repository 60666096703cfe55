/*
 * Reads the award amounts from one JSON object. The four amount fields stay text, with "" when a
 * key is absent. Each login award is read as an int that falls back to -1.
 */
package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The award amounts the app shows: for an appraisal, tickets, the user's own and a shared task,
 * and per login way; a login award of -1 is not offered.
 */
public class AwardAcountBeanInfo implements Serializable {

    public String appraisalAmount;
    public String dzTicketAmount;
    public String ownAmount;
    public String doTaskAmount;
    public int loginWxAward;
    public int loginQQAward;
    public int loginOppoAward;
    public int loginSinaAward;
    public int loginPhoneAward;
    public int loginCmccAward;
    public int loginGoogleAward;
    public int loginFacebookAward;
    public int loginLineAward;

    public AwardAcountBeanInfo parseJSON(JSONObject json) {
        appraisalAmount = json.optString("appraisalAmount");
        dzTicketAmount = json.optString("dzTicketAmount");
        ownAmount = json.optString("ownAmount");
        doTaskAmount = json.optString("doTaskAmount");
        // optInt gives -1 when the key is absent or not numeric, and converts numeric text.
        // {"loginWxAward":"50"} gives 50, and an absent key gives -1; a sent 0 stays 0, which is
        // different from "not offered".
        loginWxAward = json.optInt("loginWxAward", -1);
        loginQQAward = json.optInt("loginQQAward", -1);
        loginOppoAward = json.optInt("loginOppoAward", -1);
        loginSinaAward = json.optInt("loginSinaAward", -1);
        loginPhoneAward = json.optInt("loginPhoneAward", -1);
        loginCmccAward = json.optInt("loginCmccAward", -1);
        loginGoogleAward = json.optInt("loginGoogleAward", -1);
        loginFacebookAward = json.optInt("loginFacebookAward", -1);
        loginLineAward = json.optInt("loginLineAward", -1);
        return this;
    }
}
