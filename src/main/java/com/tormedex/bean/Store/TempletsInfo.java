package com.tormedex.bean.Store;

import com.tormedex.bean.PublicBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A store channel from the server: its templets, read from pri's "section" array.
 */
public class TempletsInfo extends PublicBean<TempletsInfo> {

    public ArrayList<TempletInfo> section = new ArrayList<>();

    @Override
    public TempletsInfo parseJSON(JSONObject json) {
        super.parseJSON(json);
        JSONObject pri = json == null ? null : json.optJSONObject("pri");
        JSONArray array = pri == null ? null : pri.optJSONArray("section");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                section.add(new TempletInfo().parseJSON(item));
            }
        }
        return this;
    }

    /** Whether the channel has any templet to show. */
    public boolean isContainChannel() {
        return !section.isEmpty();
    }
}
