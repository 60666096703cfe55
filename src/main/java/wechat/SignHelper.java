package wechat;

import app.glide.AppConfig;

/**
 * Loads the app's signature ahead of the calls that check it.
 */
public final class SignHelper {

    private SignHelper() {
    }

    public static String loadSdkInfo() {
        return WechatHelper.getAppSign(AppConfig.getContext());
    }
}
