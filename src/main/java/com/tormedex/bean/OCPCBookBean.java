package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The book an ad click brought this device for (OCPC), with the channel of that ad; status "0"
 * when the server matched a click.
 */
public class OCPCBookBean implements Serializable {

    public String status;
    public String channel_id;
    public String bookId;
    public String chapterId;
    public String user_id;
    public String channel_code_ocpc;
    public BuildInfoBeanInfo buildInfoBeanInfo;

    public OCPCBookBean parseJSON(JSONObject json) {
        status = json.optString("status");
        channel_id = json.optString("channel_id");
        bookId = json.optString("bookId");
        chapterId = json.optString("chapterId");
        user_id = json.optString("user_id");
        channel_code_ocpc = json.optString("channel_code_ocpc");
        JSONObject build = json.optJSONObject("buildInfo");
        buildInfoBeanInfo = build == null ? null : new BuildInfoBeanInfo().parseJSON(build);
        return this;
    }

    public boolean isSuccess() {
        return "0".equals(status);
    }
}
