package app.api;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.UserPrefs;

/**
 * The app server's address. A host set with setHost (kept when asked to) wins; otherwise the
 * address the server handed out (saveServerIp); otherwise the build's own host.
 */
public final class HostPrefs {

    private static final String DEFAULT_HOST = "http://bookstore.example/";
    private static final String KEY_HOST = "dz.host";
    private static final String KEY_SERVER_IP = "dz.server.ip";

    private static volatile String host;
    /** Where calls meant for other hosts go instead (null: to those hosts). */
    private static volatile String outsideHost;

    private HostPrefs() {
    }

    /** The base URL all server calls go to, ending with "/". */
    public static String getSourceIp() {
        if (host != null) {
            return host;
        }
        UserPrefs prefs = UserPrefs.getInstance();
        String saved = prefs.getString(KEY_HOST);
        if (TextUtils.isEmpty(saved)) {
            saved = prefs.getString(KEY_SERVER_IP);
        }
        return TextUtils.isEmpty(saved) ? DEFAULT_HOST : saved;
    }

    public static String getDefaultBasicUrl() {
        return DEFAULT_HOST;
    }

    /** Points the app at another host ("10.0.0.2:8080" or a URL); save keeps it across starts. */
    public static void setHost(Context context, String newHost, boolean save) {
        host = normalize(newHost);
        if (save) {
            UserPrefs.getInstance(context).putString(KEY_HOST, host);
        }
    }

    /** The address the server handed out; empty clears it. */
    public static void saveServerIp(Context context, String serverIp) {
        UserPrefs.getInstance(context).putString(KEY_SERVER_IP, TextUtils.isEmpty(serverIp) ? "" : normalize(serverIp));
    }

    public static String buildUrl(String path) {
        return resolveHost(path);
    }

    /** A URL as it is, or a path on the app server; "" stays "". */
    public static String resolveHost(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url == null ? "" : url;
        }
        return getSourceIp() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** Sends the calls meant for other hosts than the app server (an ad network's ping) here. */
    public static void setOutsideHost(String newHost) {
        outsideHost = newHost == null ? null : normalize(newHost);
    }

    /** The URL a call goes to: its own, or the same path on the outside host if one is set. */
    public static String route(String url) {
        if (outsideHost == null || url.startsWith(getSourceIp())) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return outsideHost + (path < 0 ? "" : url.substring(path + 1));
    }

    private static String normalize(String h) {
        String url = h.contains("://") ? h : "http://" + h;
        return url.endsWith("/") ? url : url + "/";
    }
}
