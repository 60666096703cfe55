package com.tormedex.bean.Store;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One templet of a store channel: its type picks how it is shown, items are its entries.
 */
public class TempletInfo implements Serializable {

    public String id;
    public String title;
    public String type;
    public ArrayList<SubTempletInfo> items = new ArrayList<>();

    public TempletInfo parseJSON(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        type = json.optString("type");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                items.add(new SubTempletInfo().parseJSON(item));
            }
        }
        return this;
    }

    /** The entries that can be opened: those with an id. */
    public ArrayList<SubTempletInfo> getValidChannels() {
        ArrayList<SubTempletInfo> valid = new ArrayList<>();
        for (SubTempletInfo item : items) {
            if (item != null && !TextUtils.isEmpty(item.id)) {
                valid.add(item);
            }
        }
        return valid;
    }
}
