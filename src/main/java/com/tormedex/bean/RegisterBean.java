package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The device's registration in the init reply (230): the user id the server gave it.
 */
public class RegisterBean implements Serializable {

    public String basicUrl;
    public String userId;
    public String user_avater;
    public String channelFee;
    public String phoneNum;

    public RegisterBean parseJSON(JSONObject json) {
        basicUrl = json.optString("basicUrl");
        userId = json.optString("userId");
        user_avater = json.optString("user_avater");
        channelFee = json.optString("channelFee");
        phoneNum = json.optString("phoneNum");
        return this;
    }
}
