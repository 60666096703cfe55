package app.prefs;

import android.app.Activity;
import android.content.Context;

import com.tormedex.lib.utils.ALog;

import java.util.HashMap;

import analytics.AnalyticsTracker;

/**
 * Tracks the user's activity: events, the time spent in the app (added to the stored duration
 * on each pause) and the server requests.
 */
public final class ActivityTrackHelper {

    private static long resumedAt;

    private ActivityTrackHelper() {
    }

    public static void onEvent(Context context, String event) {
        AnalyticsTracker.getInstance().track(event, null, "");
    }

    public static void onResume(Activity activity) {
        resumedAt = System.currentTimeMillis();
    }

    public static void onPause(Activity activity) {
        if (resumedAt > 0) {
            UserPrefs prefs = UserPrefs.getInstance(activity);
            prefs.setDurationTime(prefs.getDurationTime() + System.currentTimeMillis() - resumedAt);
            resumedAt = 0;
        }
    }

    /** Marks the current user as active, after the user id has been stored. */
    public static void trackActivity(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserPrefs.getInstance(context).getUserId());
        AnalyticsTracker.getInstance().track("user_active", params, "");
    }

    public static void trackRequest(Context context, String host, String url, long millis, int length, Exception error) {
        ALog.d("request " + host + " " + url + " " + millis + "ms " + (error == null ? "len=" + length : error));
    }
}
