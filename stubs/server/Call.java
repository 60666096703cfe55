// Stand-in for the app server: one request, with helpers for reading it and shaping the reply.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A request to the server stand-in: its code, pub, pri, and the catalogue it works on. */
public final class Call {

    public final String code;
    public final JSONObject pub;
    /** The pri object; empty when the pri is a list (priList) or missing. */
    public final JSONObject pri;
    public final JSONArray priList;
    public final Catalogue cat;
    /** The reply is the handler's JSON itself, not the encoded pub/pri envelope. */
    boolean raw;

    Call(String code, JSONObject request, Catalogue cat) {
        this.code = code;
        this.cat = cat;
        JSONObject p = request.optJSONObject("pub");
        pub = p == null ? new JSONObject() : p;
        p = request.optJSONObject("pri");
        pri = p == null ? new JSONObject() : p;
        priList = request.optJSONArray("pri");
    }

    /** The first non-empty pri value of these keys, or "". */
    public String s(String... keys) {
        for (String key : keys) {
            String v = pri.optString(key, "");
            if (!v.isEmpty() && !"null".equals(v)) {
                return v;
            }
        }
        return "";
    }

    /** A pri number, sent as a number or a string; def when missing or not a number. */
    public int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The calling user (pub userId), or null before the device registered. */
    public JSONObject user() {
        return cat.users.get(pub.optString("userId"));
    }

    public JSONObject needUser() {
        JSONObject user = user();
        if (user == null) {
            throw new AppServer.Fault("2", "unknown user, register first");
        }
        return user;
    }

    public String need(String... keys) {
        String v = s(keys);
        if (v.isEmpty()) {
            throw new AppServer.Fault("1", "missing " + keys[0]);
        }
        return v;
    }

    /** Page number pageKey (from 1) of size sizeKey (default 10) of the items, under key. */
    public JSONObject page(String key, List<?> items, String pageKey, String sizeKey) throws JSONException {
        int size = Math.max(1, i(sizeKey, 10));
        int page = Math.max(1, i(pageKey, 1));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return obj(key, new JSONArray(items.subList(from, to)), "page", page, "total", items.size(),
                "is_end", to >= items.size() ? 1 : 0);
    }

    /** A JSON object of key, value pairs. */
    public static JSONObject obj(Object... kv) throws JSONException {
        JSONObject o = new JSONObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            o.put((String) kv[k], kv[k + 1]);
        }
        return o;
    }
}
