package com.tormedex.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A server reply: its "pub" part, and what a subclass reads from "pri".
 */
public class PublicBean<T> implements Serializable {

    public PublicResBean publicBean;

    /** Reads the "pub" part; subclasses read the rest after calling this. */
    @SuppressWarnings("unchecked")
    public T parseJSON(JSONObject json) {
        if (json != null) {
            publicBean = new PublicResBean().parseJSON(json.optJSONObject("pub"));
        }
        return (T) this;
    }

    public boolean isSuccess() {
        return publicBean != null && "0".equals(publicBean.getStatus());
    }
}
