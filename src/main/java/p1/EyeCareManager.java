package p1;

import android.content.Context;

import app.prefs.UserPrefs;

/**
 * The reading and display settings, kept in the app's preferences.
 */
public class EyeCareManager {

    private static final EyeCareManager INSTANCE = new EyeCareManager();

    private UserPrefs prefs;

    public static EyeCareManager getInstance(Context context) {
        INSTANCE.prefs = UserPrefs.getInstance(context);
        return INSTANCE;
    }

    /** Eye-care mode lays a warm filter over every page. */
    public boolean isEyeCareOn() {
        return prefs.getBoolean("dz.eye.care.on", false);
    }

    /** The user has logged in with a bound account. */
    public boolean isLoggedIn() {
        return prefs.isBindAccountLogin();
    }
}
