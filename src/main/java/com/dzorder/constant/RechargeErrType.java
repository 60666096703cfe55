/*
 * Maps a Google Play billing response code to the Chinese text shown to the user; only the listed
 * codes have their own text.
 */
package com.dzorder.constant;

import android.content.Context;

/**
 * Texts for Google Play's billing response codes.
 */
public class RechargeErrType {

    public static String getGoogleFailCodeStr(Context context, int responseCode) {
        switch (responseCode) {
            case -1:
                return "Google Play服務已斷開";
            case 2:
                return "網絡連接不可用";
            case 3:
                return "此設備不支持Google Play支付";
            case 4:
                return "商品暫不可購買";
            case 5:
                return "支付參數錯誤";
            case 7:
                return "已擁有此商品";
            case 8:
                return "未擁有此商品";
            default:
                // Any other code gets a generic failure text with the code in brackets, so 6
                // yields "Google Play支付失敗(6)".
                return "Google Play支付失敗(" + responseCode + ")";
        }
    }
}
