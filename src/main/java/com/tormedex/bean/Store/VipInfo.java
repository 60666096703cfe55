package com.tormedex.bean.Store;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The VIP offer shown at the head of a VIP channel.
 */
public class VipInfo implements Serializable {

    public String title;
    public String desc;

    public VipInfo parseJSON(JSONObject json) {
        title = json.optString("title");
        desc = json.optString("desc");
        return this;
    }
}
