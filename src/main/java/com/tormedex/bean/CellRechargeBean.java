package com.tormedex.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A recharge offer shown beside search results; parse gives null when the reply has none.
 */
public class CellRechargeBean implements Serializable {

    public CellRechargeBean parse(JSONObject json) {
        return json == null ? null : this;
    }
}
