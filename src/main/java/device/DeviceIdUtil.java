package device;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.DeviceInfoUtil;
import app.prefs.UtdidUtil;

/**
 * The device's id: the system's Android id, or the install's own id where there is none.
 */
public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    public static String getDeviceId(Context context) {
        String id = DeviceInfoUtil.getAndroidId(context);
        return TextUtils.isEmpty(id) ? UtdidUtil.getUtdid() : id;
    }
}
