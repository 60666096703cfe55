/*
 * Gathers what the client reports about itself: device, OS, locale, screen, telephony and Android
 * ids, installed packages, and the build's channel. The channel is read from UserPrefs under
 * "dz.app.channel" and falls back to the build constant until setChannel stores a non-empty value.
 * From then on, getChannel and getChannelCode return the stored value. The telephony and settings
 * readers turn a null result or a runtime failure into an empty string. The install id is
 * delegated to UtdidUtil, which creates it on first use and keeps it.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.glide.AppConfig;

/**
 * Device fields and the build's channel. The channel starts as the build's and can be replaced by
 * attribution (setChannel), which keeps it in the preferences.
 */
public final class DeviceInfoUtil {

    /** The channel and channel fee this build ships with. */
    private static final String CHANNEL = "GP1000001";
    private static final String CHANNEL_FEE = "K100001";
    /** The name of the currency this build sells: 看點 (書豆 and 書幣 are other builds'). */
    private static final String RECHARGE_UNIT = "看點";

    private DeviceInfoUtil() {
    }

    /**
     * The stored preference is checked first, so an attributed channel wins over the constant; the
     * constant applies only while nothing has been stored.
     */
    public static String getChannel(Context context) {
        return UserPrefs.getInstance(context).getStringOrDefault("dz.app.channel", CHANNEL);
    }

    /**
     * Returns exactly what getChannel returns, so a channel set by attribution shows up here as
     * well.
     */
    public static String getChannelCode(Context context) {
        return getChannel(context);
    }

    /**
     * Null or empty input is ignored, so a blank attribution cannot wipe an earlier channel, while
     * any non-empty value overwrites the previous one.
     */
    public static void setChannel(Context context, String channel) {
        if (!TextUtils.isEmpty(channel)) {
            UserPrefs.getInstance(context).putString("dz.app.channel", channel);
        }
    }

    /**
     * Comes straight from the constant and is never read from preferences, so setChannel leaves it
     * unchanged.
     */
    public static String getChannelFee(Context context) {
        return CHANNEL_FEE;
    }

    public static boolean usesBookBeanUnit(Context context) {
        return "書豆".equals(RECHARGE_UNIT);
    }

    public static boolean usesBookCoinUnit(Context context) {
        return "書幣".equals(RECHARGE_UNIT);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getOs() {
        return "android";
    }

    public static String getOsBuild() {
        return Build.DISPLAY;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static boolean isSimplifiedChinese() {
        // Both parts must match, so zh_CN gives true while zh_TW or a bare zh gives false.
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Empty where the system withholds the subscriber id. */
    @SuppressWarnings("MissingPermission")
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony manager and a null id both end as "", and the SecurityException
            // thrown when the phone-state permission is missing is caught below with the same
            // result.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Empty where the system withholds the device id. */
    @SuppressWarnings("MissingPermission")
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Handled like getImsi: a null manager, a null id or a runtime exception all yield "".
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Apps no longer see the MAC address; the system hands out this fixed value instead. */
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    public static String getUtdid(Context context) {
        // The context argument plays no part; the id comes from UtdidUtil, which generates it and
        // saves it in preferences the first time.
        return UtdidUtil.getUtdid();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null here, and that becomes "" so callers never have to null-check.
        return id == null ? "" : id;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status bar dimension by name; getIdentifier returns 0 when
        // no such resource exists, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Uses the application context from AppConfig rather than a caller's context; flags 0
            // only asks whether the package exists.
            AppConfig.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        // Decides by package name alone through isAppInstalled, so the answer depends only on
        // whether that package is present on the device.
        return isAppInstalled("com.eg.android.AlipayGphone");
    }

    public static boolean isHwServiceInstalled(Context context) {
        return isAppInstalled("com.huawei.hwid");
    }
}
