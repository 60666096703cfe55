package com.tormedex.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The activity a recharge package is part of ("hitVo"); the app only tells whether there is one.
 */
public class HitVo implements Serializable {

    public HitVo parseJSON(JSONObject json) {
        return this;
    }
}
