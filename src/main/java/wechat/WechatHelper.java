package wechat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import app.prefs.SignUtil;

/**
 * The app's signature (which the server and WeChat check) and the WeChat app on the device.
 */
public final class WechatHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static String appSign;

    private WechatHelper() {
    }

    /** The digest of the certificate the app is signed with, "" when the system shows none. */
    @SuppressWarnings("deprecation")
    public static synchronized String getAppSign(Context context) {
        if (appSign == null) {
            appSign = "";
            try {
                Signature[] signatures = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                if (signatures != null && signatures.length > 0) {
                    appSign = SignUtil.sign(signatures[0].toCharsString());
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // an app always finds itself
            }
        }
        return appSign;
    }

    /** WeChat's version name, "" when it is not installed. */
    public static String getWechatVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** "1" when WeChat is installed (it has a version), "0" otherwise. */
    public static String getInstallState(Context context, String version) {
        return TextUtils.isEmpty(version) ? "0" : "1";
    }
}
