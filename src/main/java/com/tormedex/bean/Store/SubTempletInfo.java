package com.tormedex.bean.Store;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An entry of a templet, mostly a book; a VIP templet's entry also carries its VIP offer.
 */
public class SubTempletInfo implements Serializable {

    public String id;
    public String title;
    public String img;
    public String desc;
    public String author;
    public VipInfo vipInfo;

    public SubTempletInfo parseJSON(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        img = json.optString("img");
        desc = json.optString("desc");
        author = json.optString("author");
        JSONObject vip = json.optJSONObject("vip");
        if (vip != null) {
            vipInfo = new VipInfo().parseJSON(vip);
        }
        return this;
    }
}
