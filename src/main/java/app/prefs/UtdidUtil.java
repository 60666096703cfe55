package app.prefs;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The install's own device id: made once and kept in the preferences.
 */
public final class UtdidUtil {

    private UtdidUtil() {
    }

    public static synchronized String getUtdid() {
        UserPrefs prefs = UserPrefs.getInstance();
        String utdid = prefs.getString("dz.utdid");
        if (TextUtils.isEmpty(utdid)) {
            utdid = UUID.randomUUID().toString().replace("-", "");
            prefs.putString("dz.utdid", utdid);
        }
        return utdid;
    }

    /** The device id kept as a backup for when the system stops handing it out. */
    public static String getImeiBackup() {
        UserPrefs prefs = UserPrefs.getInstance();
        String imei = DeviceInfoUtil.getImei(UserPrefs.appContext);
        if (!TextUtils.isEmpty(imei)) {
            prefs.putString("dz.imei.backup", imei);
            return imei;
        }
        return prefs.getString("dz.imei.backup");
    }
}
