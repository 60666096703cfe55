package com.tormedex.bean;

import org.json.JSONObject;

/**
 * The reply to the IP/user-agent match (411): the attribution the server matched this device
 * to, encoded as prefs.ClipboardUtils.decode reads it, or "" for none.
 */
public class IPUAResult extends PublicBean<IPUAResult> {

    public String clipboard;

    @Override
    public IPUAResult parseJSON(JSONObject json) {
        super.parseJSON(json);
        JSONObject pri = json == null ? null : json.optJSONObject("pri");
        clipboard = pri == null ? "" : pri.optString("clipboard");
        return this;
    }
}
