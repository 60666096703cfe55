/*
 * Serializes a map to a JSON object string with org.json.
 */
package utils;

import org.json.JSONObject;

import java.util.Map;

public class JsonUtils {

    public static String toJson(Map map) {
        return new JSONObject(map).toString();
    }
}
