package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A newer version of the app the server offers: its version, where to get it and what changed.
 */
public class UpdateAppBean implements Serializable {

    public String version;
    public String url;
    public String desc;

    public UpdateAppBean parseJSON(JSONObject json) {
        version = json.optString("version");
        url = json.optString("url");
        desc = json.optString("desc");
        return this;
    }
}
