/*
 * Reports whether trimmed text parses with org.json as a JSON object or array. Text starting with
 * anything else, such as a number or a quoted string, is false without parsing, and so are null
 * and any parse failure.
 */
package common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonChecker {

    private JsonChecker() {
    }

    /** Whether the text is a JSON object or array. */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                new JSONObject(t);
                return true;
            }
            if (t.startsWith("[")) {
                new JSONArray(t);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
