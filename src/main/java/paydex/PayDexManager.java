package paydex;

import android.text.TextUtils;

import app.prefs.UserPrefs;

/**
 * The pay module the server hands out: its address and version time, kept for the next calls
 * (UtilDzpay.getPayDexTime sends the time back, so the server knows which one the app has).
 */
public final class PayDexManager {

    private static final PayDexManager INSTANCE = new PayDexManager();

    public static PayDexManager getInstance() {
        return INSTANCE;
    }

    /** An empty time leaves the kept module as it is. */
    public void updatePayDex(String url, String time) {
        if (!TextUtils.isEmpty(time)) {
            UserPrefs prefs = UserPrefs.getInstance();
            prefs.putString("paydex_url", url);
            prefs.putString("paydex_time", time);
        }
    }
}
