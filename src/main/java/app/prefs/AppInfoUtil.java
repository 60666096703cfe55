package app.prefs;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The build's own settings and the kind of device it runs on.
 */
public final class AppInfoUtil {

    /** The app code the server knows this app by. */
    private static final String APP_CODE = "f002";
    /** Shelf mode "1" shows the shelf as a grid by default, any other value as a list. */
    private static final String DEFAULT_SHELF_MODE = "1";
    /** "0": this build is not a sandbox user build. */
    private static final String SADU = "0";
    private static final boolean AD_SDK_ENABLED = true;

    private AppInfoUtil() {
    }

    public static String getAppCode(Context context) {
        return APP_CODE;
    }

    public static String getDefaultShelfMode() {
        return DEFAULT_SHELF_MODE;
    }

    public static String getSadu() {
        return SADU;
    }

    public static boolean isAdSdkEnabled() {
        return AD_SDK_ENABLED;
    }

    /** A tablet: the smallest screen side is at least 600 dp. */
    public static boolean isPad(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }
}
