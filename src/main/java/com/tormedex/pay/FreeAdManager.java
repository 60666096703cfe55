package com.tormedex.pay;

import org.json.JSONObject;

/**
 * What decides that the user sees no ads: being a new user, and the server's ad-free rules.
 */
public final class FreeAdManager {

    private static final FreeAdManager INSTANCE = new FreeAdManager();

    private volatile boolean newUser;
    private volatile JSONObject rules;

    public static FreeAdManager getInstance() {
        return INSTANCE;
    }

    public void setNewUser() {
        newUser = true;
    }

    public void setRules(JSONObject rules) {
        this.rules = rules;
    }
}
