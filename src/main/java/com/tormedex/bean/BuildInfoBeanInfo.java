package com.tormedex.bean;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The built-in books the server hands a new install: buildJson is the JSON list of the books
 * that task.BuildInBookLoader puts on the shelf.
 */
public class BuildInfoBeanInfo implements Serializable {

    public String buildJson;

    public BuildInfoBeanInfo parseJSON(JSONObject json) {
        buildJson = json.optString("buildJson");
        return this;
    }

    public boolean isDefaultJsonNoNull() {
        return !TextUtils.isEmpty(buildJson) && !"null".equals(buildJson);
    }
}
