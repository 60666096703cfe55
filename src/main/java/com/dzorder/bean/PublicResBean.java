package com.dzorder.bean;

import org.json.JSONObject;

/**
 * The outcome of a pay step: errorType 0 when it went through, else the error with its texts;
 * a server reply adds its pub status and message.
 */
public class PublicResBean {
    public int errorType;
    public String errorDesc;
    public String repMsg;
    public String pubStatus;
    public String googleDebugMsg;
    public int gErrorCode;
    public boolean isCounponPay;

    public PublicResBean error(int type, String desc) {
        errorType = type;
        errorDesc = desc;
        return this;
    }

    public PublicResBean error(int type, String desc, String repMsg) {
        this.repMsg = repMsg;
        return error(type, desc);
    }

    public PublicResBean error(int type, int gErrorCode, String desc) {
        this.gErrorCode = gErrorCode;
        return error(type, desc);
    }

    public PublicResBean error(int type, int gErrorCode, String desc, String googleDebugMsg) {
        this.googleDebugMsg = googleDebugMsg;
        return error(type, gErrorCode, desc);
    }

    /**
     * Reads the reply's pub status and message; subclasses read their fields from pri.
     */
    public PublicResBean parseJSON(JSONObject json) {
        JSONObject pub = json.optJSONObject("pub");
        if (pub != null) {
            pubStatus = pub.optString("status");
            repMsg = pub.optString("msg");
        }
        return this;
    }
}
