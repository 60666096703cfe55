package com.tormedex.utils;

import android.content.Context;

import app.prefs.UserPrefs;

/**
 * The ways this build lets a user log in, and the id of the logged-in account.
 */
public final class LoginWayUtils {

    private static final String SUPPORT_LOGIN_WAY = "google,facebook,line,phone";

    private LoginWayUtils() {
    }

    /** The user id once the user has logged in with a bound account, "" before. */
    public static String getUid(Context context, boolean isLoggedIn) {
        return isLoggedIn ? UserPrefs.getInstance(context).getUserId() : "";
    }

    public static String getSupportLoginWay() {
        return SUPPORT_LOGIN_WAY;
    }
}
