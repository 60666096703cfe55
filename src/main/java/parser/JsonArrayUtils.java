package parser;

import org.json.JSONArray;

import java.util.ArrayList;

public final class JsonArrayUtils {

    private JsonArrayUtils() {
    }

    /** The array's entries as strings; empty for a null array. */
    public static ArrayList<String> parseStringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
