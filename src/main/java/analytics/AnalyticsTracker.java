/*
 * Sends app events to Firebase Analytics as a Bundle of string parameters. A single shared
 * instance builds the bundle in track, and every other method funnels through it. The push-click
 * and page events pass an empty label, which adds no label parameter.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import app.glide.AppConfig;

/**
 * The app's analytics: every event goes to Firebase Analytics with its parameters, and the label
 * (when there is one) under "label".
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * A null params adds no parameters, and a null or empty label is left out. The Firebase
     * instance is fetched on each call with the application context from AppConfig.
     */
    public void track(String event, HashMap<String, String> params, String label) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        if (label != null && !label.isEmpty()) {
            bundle.putString("label", label);
        }
        FirebaseAnalytics.getInstance(AppConfig.getAppContext()).logEvent(event, bundle);
    }

    public void logEvent(String event, HashMap<String, String> params, String label) {
        track(event, params, label);
    }

    /** A click on a pushed message, with where it leads (area and page). */
    public void logPushClick(String module, String type, String zone, String zoneName, String position,
                             String messageId, String area, String itemType, String bookId, String title,
                             String index, String page, HashMap<String, String> extra) {
        // extra is copied first and must not be null. The fixed keys put after it replace any
        // same-named keys of extra.
        HashMap<String, String> params = new HashMap<>(extra);
        params.put("module", module);
        params.put("type", type);
        params.put("zone", zone);
        params.put("zone_name", zoneName);
        params.put("position", position);
        params.put("message_id", messageId);
        params.put("area", area);
        params.put("item_type", itemType);
        params.put("book_id", bookId);
        params.put("title", title);
        params.put("index", index);
        params.put("page", page);
        track("push_click", params, "");
    }

    /** A page view, unless the page reports its own (customPv). */
    public void onPageResume(Activity activity, boolean customPv) {
        if (!customPv) {
            HashMap<String, String> params = new HashMap<>();
            // The page is named by the activity's simple class name, so two activities with the
            // same simple name report the same page.
            params.put("page", activity.getClass().getSimpleName());
            track("page_view", params, "");
        }
    }

    public void onPagePause(Activity activity, boolean customPv) {
        // Same rule as onPageResume, reported as page_leave.
        if (!customPv) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", activity.getClass().getSimpleName());
            track("page_leave", params, "");
        }
    }
}
