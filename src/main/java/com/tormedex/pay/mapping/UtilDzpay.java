package com.tormedex.pay.mapping;

import android.content.Context;

import java.util.HashMap;

import app.prefs.UserPrefs;

/**
 * The pay layer's view of the user: the phone number bound to the account, the time of the
 * pay module the server last handed out, the pub parameters its requests send, and its settings.
 */
public final class UtilDzpay {

    private static final UtilDzpay INSTANCE = new UtilDzpay();

    private volatile HashMap requestPubParams;

    private UtilDzpay() {
    }

    public static UtilDzpay getDefault() {
        return INSTANCE;
    }

    public String getPhoneNum(Context context) {
        return UserPrefs.getInstance(context).getString("user.bind.phone.num");
    }

    public String getPayDexTime() {
        return UserPrefs.getInstance().getString("paydex_time");
    }

    public void setRequestPubParams(Context context, HashMap params) {
        requestPubParams = params;
    }

    public void setPrefString(Context context, String key, String value) {
        UserPrefs.getInstance(context).putString(key, value);
    }
}
