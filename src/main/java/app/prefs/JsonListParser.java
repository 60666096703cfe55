/*
 * Turns the JSON arrays of the search reply into typed lists, with one method per entry type. Each
 * loop runs no iterations for a null array, reads every index with optJSONObject, and hands object
 * entries to the bean's parseJSON. The hot-key parser instead keeps every index, reading plain
 * strings directly. Each call returns a new list in array order, and string lists are handed to
 * JsonArrayUtils.
 */
package app.prefs;

import com.tormedex.bean.SimpleBookInfo;
import com.tormedex.bean.search.SearchKeyAndHot;
import com.tormedex.bean.search.SearchResultItem;
import com.tormedex.bean.search.SowingBookInfo;
import com.tormedex.bean.search.SpecialRecommendItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import parser.JsonArrayUtils;

/**
 * The lists of the search page's reply; a null array gives an empty list, and entries that are
 * not objects are left out.
 */
public final class JsonListParser {

    private JsonListParser() {
    }

    public static List<SearchResultItem> parseSearchResultItems(JSONArray array) {
        List<SearchResultItem> list = new ArrayList<>();
        // The null check sits in the loop condition, so a null array yields an empty list instead
        // of a NullPointerException.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                // Adds whatever parseJSON returns, so this relies on that method returning the
                // parsed item; the other parsers add the instance they created.
                list.add(new SearchResultItem().parseJSON(item));
            }
        }
        return list;
    }

    /** Hot keys come as strings, or as objects with a "key". */
    public static List<SearchKeyAndHot> parseSearchHotKeys(JSONArray array) {
        List<SearchKeyAndHot> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            SearchKeyAndHot key = new SearchKeyAndHot();
            // Every index produces an entry, and a non-object is read as a string. For example,
            // ["love", {"key":"war"}] gives the keys "love" and "war", while an object without
            // "key" gives "".
            key.key = item == null ? array.optString(i) : item.optString("key");
            list.add(key);
        }
        return list;
    }

    public static List<SimpleBookInfo> parseSimpleBookInfos(JSONArray array) {
        List<SimpleBookInfo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                SimpleBookInfo book = new SimpleBookInfo();
                // The return value of parseJSON is ignored; the bean is filled in place and then
                // added.
                book.parseJSON(item);
                list.add(book);
            }
        }
        return list;
    }

    public static ArrayList<String> parseStrings(JSONArray array) {
        return JsonArrayUtils.parseStringList(array);
    }

    public static List<SowingBookInfo> parseSowingBookInfos(JSONArray array) {
        List<SowingBookInfo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                SowingBookInfo book = new SowingBookInfo();
                book.parseJSON(item);
                list.add(book);
            }
        }
        return list;
    }

    public static List<SpecialRecommendItem> parseSpecialRecommendItems(JSONArray array) {
        List<SpecialRecommendItem> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                SpecialRecommendItem book = new SpecialRecommendItem();
                book.parseJSON(item);
                list.add(book);
            }
        }
        return list;
    }
}
