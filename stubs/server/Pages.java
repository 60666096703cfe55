// Stand-in for the app server: its web pages and the ad network's activation ping.
package server;

import org.json.JSONException;
import org.json.JSONObject;

import static server.Call.obj;

/** What a plain GET gets: the free tab's page, or the activation ping (redirected here by HostPrefs). */
final class Pages {

    private Pages() {
    }

    /** The page at this path, or null for none. */
    static String get(Catalogue cat, String path, JSONObject params) throws JSONException {
        if ("/h5/MainFreeFragment.html".equals(path)) {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>免费</title></head><body>\n");
            for (JSONObject ch : cat.channels) {
                html.append("<a href=\"app://store?type=").append(ch.get("type")).append("&id=").append(ch.get("id"))
                        .append("&title=").append(ch.get("title")).append("\">").append(ch.get("title")).append("</a>\n");
            }
            for (JSONObject b : cat.books(b -> b.optBoolean("free"))) {
                html.append("<p>").append(b.get("bookName")).append(" · ").append(b.get("author")).append("（免费）</p>\n");
            }
            return html.append("</body></html>").toString();
        }
        if ("/dting/monitor/appActivate".equals(path)) {
            cat.reports.add(obj("code", "activate", "pri", params));
            return obj("code", 0, "msg", "ok", "bxmId", params.optString("bxmId")).toString();
        }
        return null;
    }
}
