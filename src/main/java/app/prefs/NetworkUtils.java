/*
 * Answers questions about the currently active network through ConnectivityManager. A missing
 * service or no active network counts as offline.
 */
package app.prefs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Both public checks go through this lookup; null means either no manager or no active
     * network.
     */
    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /** The kind of the active network ("wifi", "mobile", ...), or "" offline. */
    public static String getApn(Context context) {
        NetworkInfo info = active(context);
        String type = info == null ? null : info.getTypeName();
        // The system's type name is lower-cased, so for example "WIFI" becomes "wifi".
        return type == null ? "" : type.toLowerCase();
    }
}
