/*
 * Holds a reply's status and msg, both "" until a non-null pub is parsed. A null pub leaves them
 * unchanged, and getStatusInt gives the status as a number.
 */
package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The "pub" part of a server reply: its status ("0" is success) and message.
 */
public class PublicResBean implements Serializable {

    private String status = "";
    private String msg = "";

    public PublicResBean parseJSON(JSONObject pub) {
        if (pub != null) {
            status = pub.optString("status");
            msg = pub.optString("msg");
        }
        return this;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusInt() {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            // Text that is not a number, including "" when pub was missing, gives -1; "0" gives 0.
            return -1;
        }
    }

    public String getMsg() {
        return msg;
    }
}
