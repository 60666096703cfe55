/*
 * Builds the extra key-value fields sent along with push reports, read from the application-wide
 * notification settings.
 */
package app.prefs;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashMap;

import app.glide.AppConfig;

public final class PushExtraUtils {

    private PushExtraUtils() {
    }

    /** What push reports carry beside the message: whether notifications are on. */
    public static HashMap<String, String> getPushExtra() {
        HashMap<String, String> extra = new HashMap<>();
        NotificationManager nm = (NotificationManager) AppConfig.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Stored as the string "1" or "0"; if the notification service is missing, "0" is
        // reported.
        extra.put("notify_enable", nm != null && nm.areNotificationsEnabled() ? "1" : "0");
        return extra;
    }
}
