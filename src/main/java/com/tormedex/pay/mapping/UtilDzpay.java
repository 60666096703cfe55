package com.tormedex.pay.mapping;

import android.content.Context;

import app.prefs.UserPrefs;

/**
 * The pay layer's view of the user: the phone number bound to the account and the time of the
 * pay module the server last handed out.
 */
public final class UtilDzpay {

    private static final UtilDzpay INSTANCE = new UtilDzpay();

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
}
