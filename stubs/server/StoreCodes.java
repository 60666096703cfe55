// Stand-in for the app server: the store, list, rank, search and recommendation calls.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Call.obj;

/** Store channels and their templets, book lists, ranks, categories, search, recommendations. */
final class StoreCodes {

    /** A channel's templets: id suffix, title, type, and which of the channel's books it shows. */
    private static final Object[][] SECTIONS = {
            {"01", "主编力荐", "bn0", (Predicate<JSONObject>) b -> true},
            {"02", "热门连载", "sj3", (Predicate<JSONObject>) b -> "0".equals(b.optString("status"))},
            {"03", "完本精选", "sj3", (Predicate<JSONObject>) b -> "1".equals(b.optString("status"))},
            {"04", "限时免费", "xm0", (Predicate<JSONObject>) b -> b.optBoolean("free")},
            {"05", "排行榜", "phb1", (Predicate<JSONObject>) b -> true}};

    /** Book list calls: code, category key, status key, page key, size key, sort key, left-out book key. */
    private static final String[][] LISTS = {
            {"384", "type", "status", "index", "size", null, null},
            {"265", "tid", "status", "index", "size", "sort", null},
            {"161", "listValue", null, "index", "totalNum", null, null},
            {"145", "id", null, "page", "size", null, null},
            {"223", "type", null, "page", "size", null, "aid"},
            {"255", null, null, "page_index", "page_size", null, null},
            {"232", null, null, "page", "page_size", null, null}};

    private StoreCodes() {
    }

    static void register(Map<String, AppServer.Handler> codes) {
        codes.put("258", StoreCodes::channel);
        codes.put("259", StoreCodes::tabBooks);
        codes.put("369", c -> c.page("items", items(module(c, c.need("module_id"))), "page", "page_size"));
        codes.put("257", c -> obj("types", types(c, c.s("type"), false)));
        codes.put("198", c -> obj("types", types(c, c.s("type"), "1".equals(c.s("expand")))));
        codes.put("270", StoreCodes::rank);
        for (String[] list : LISTS) {
            codes.put(list[0], c -> bookList(c, list));
        }
        codes.put("269", StoreCodes::suggest);
        codes.put("368", StoreCodes::search);
        codes.put("231", StoreCodes::recommend);
        codes.put("374", StoreCodes::shelfRecommend);
        codes.put("386", c -> obj("book_id", c.need("book_id"), "page_type", c.i("page_type", 0),
                "chapter_index", c.s("chapter_index"), "books", new JSONArray(sameType(c, c.s("book_id")))));
        codes.put("395", c -> obj("channels", new JSONArray(c.cat.channels)));
    }

    /** 258: a channel by id, else by type, else by the reading preference; with its templets. */
    private static Object channel(Call c) throws JSONException {
        String id = c.s("channel_id");
        String type = c.s("type");
        JSONObject channel = null;
        for (JSONObject ch : c.cat.channels) {
            if (id.isEmpty() ? type.isEmpty() ? ch.optString("id").equals("2".equals(c.s("readpref")) ? "2" : "1")
                    : ch.optString("type").equals(type) : ch.optString("id").equals(id)) {
                channel = ch;
            }
        }
        if (channel == null) {
            throw new AppServer.Fault("3", "no channel " + id + type);
        }
        JSONArray section = new JSONArray();
        for (Object[] s : SECTIONS) {
            String templetId = channel.getString("id") + s[0];
            section.put(obj("id", templetId, "title", s[1], "type", s[2], "items", new JSONArray(items(module(c, templetId)))));
        }
        return obj("channel_id", channel.getString("id"), "title", channel.getString("title"),
                "channels", new JSONArray(c.cat.channels), "section", section);
    }

    /** The books of a templet ("<channel id><section>"): the channel's books its section picks. */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> module(Call c, String templetId) {
        if (templetId.length() > 2) {
            String channelId = templetId.substring(0, templetId.length() - 2);
            String sex = "1".equals(channelId) || "2".equals(channelId) ? channelId : "";
            for (Object[] s : SECTIONS) {
                if (templetId.endsWith((String) s[0]) && channelExists(c, channelId)) {
                    return c.cat.books(b -> (sex.isEmpty() || sex.equals(b.optString("sex")))
                            && ((Predicate<JSONObject>) s[3]).test(b));
                }
            }
        }
        throw new AppServer.Fault("3", "no templet " + templetId);
    }

    private static boolean channelExists(Call c, String channelId) {
        for (JSONObject ch : c.cat.channels) {
            if (ch.optString("id").equals(channelId)) {
                return true;
            }
        }
        return false;
    }

    /** Templet items: {id, title, img, desc, author}. */
    private static List<JSONObject> items(List<JSONObject> books) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject b : books) {
            items.add(obj("id", b.getString("bookId"), "title", b.getString("bookName"), "img", b.getString("coverWap"),
                    "desc", b.getString("introduction"), "author", b.getString("author")));
        }
        return items;
    }

    /** 259: the books of a channel's tab (a templet), or of the whole channel. */
    private static Object tabBooks(Call c) throws JSONException {
        String tab = c.s("tab_id");
        List<JSONObject> books = module(c, tab.isEmpty() ? c.need("id") + "01" : tab);
        return obj("id", c.s("id"), "tab_id", tab, "books", new JSONArray(books));
    }

    private static JSONArray types(Call c, String sex, boolean expand) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject t : c.cat.types) {
            if (sex.isEmpty() || sex.equals(t.optString("sex"))) {
                List<JSONObject> books = c.cat.books(b -> b.optString("typeId").equals(t.optString("id")));
                JSONObject type = obj("id", t.get("id"), "title", t.get("title"), "sex", t.get("sex"), "num", books.size());
                list.put(expand ? type.put("books", new JSONArray(books)) : type);
            }
        }
        return list;
    }

    /** 270: rank 1 by readers, 2 newest, 3 finished books; sub_id narrows to a reader sex. */
    private static Object rank(Call c) throws JSONException {
        String rank = c.s("parent_id").isEmpty() ? "1" : c.s("parent_id");
        String sex = c.s("sub_id");
        List<JSONObject> books = c.cat.books(b -> (sex.isEmpty() || sex.equals(b.optString("sex")))
                && (!"3".equals(rank) || "1".equals(b.optString("status"))));
        if ("2".equals(rank)) {
            books.sort(Comparator.comparing((JSONObject b) -> b.optString("bookId")).reversed());
        } else if (!"1".equals(rank) && !"3".equals(rank)) {
            throw new AppServer.Fault("3", "no rank " + rank);
        }
        JSONObject reply = c.page("books", books, "page", "page_size").put("rank_id", rank);
        return c.i("need_rank_data", 0) == 1 ? reply.put("ranks", new JSONArray(c.cat.ranks)) : reply;
    }

    private static Object bookList(Call c, String[] keys) throws JSONException {
        String type = keys[1] == null ? "" : c.s(keys[1]);
        String status = keys[2] == null ? "" : c.s(keys[2]);
        String leftOut = keys[6] == null ? "" : c.s(keys[6]);
        List<JSONObject> books = c.cat.books(b -> (type.isEmpty() || type.equals(b.optString("typeId")))
                && (!status.matches("[01]") || status.equals(b.optString("status")))
                && !leftOut.equals(b.optString("bookId")));
        if (keys[5] != null && "2".equals(c.s(keys[5]))) {
            books.sort(Comparator.comparing((JSONObject b) -> b.optString("bookId")).reversed());
        }
        return c.page("books", books, keys[3], keys[4]);
    }

    private static List<JSONObject> matching(Call c, String keyword) {
        return c.cat.books(b -> !keyword.isEmpty() && (b.optString("bookName").contains(keyword)
                || b.optString("author").contains(keyword) || b.optString("typeName").contains(keyword)));
    }

    /** 269: the titles and authors that contain the keyword. */
    private static Object suggest(Call c) throws JSONException {
        JSONArray keys = new JSONArray();
        for (JSONObject b : matching(c, c.s("keyword"))) {
            keys.put(b.getString("bookName"));
        }
        return obj("keyword", c.s("keyword"), "keys", keys);
    }

    /** 368: books found (result_type 1), or hot keys (result_type 3) when none is. */
    private static Object search(Call c) throws Exception {
        String keyword = URLDecoder.decode(c.s("keyword"), "UTF-8");
        JSONArray hot = new JSONArray();
        for (JSONObject b : c.cat.books(b -> true).subList(0, 5)) {
            hot.put(b.getString("bookName"));
        }
        JSONArray list = new JSONArray();
        List<JSONObject> found = matching(c, keyword);
        JSONArray page = c.page("books", found, "index", "size").getJSONArray("books");
        for (int k = 0; k < page.length(); k++) {
            list.put(obj("result_type", "1", "item", page.get(k)));
        }
        if (found.isEmpty()) {
            list.put(obj("result_type", "3", "item", hot));
        }
        return obj("search_type", c.s("search_type"), "refer_type", c.s("refer_type"), "keyword", keyword,
                "total", found.size(), "search_list", list, "hot_keys", hot);
    }

    /** 231: books the user has not been shown (idStrs, last_rcmbook_id), for the user's sex. */
    private static Object recommend(Call c) throws JSONException {
        String shown = "," + c.s("idStrs") + "," + c.s("last_rcmbook_id") + ",";
        String sex = c.s("sex");
        JSONArray books = new JSONArray();
        for (JSONObject b : c.cat.books(b -> !shown.contains("," + b.optString("bookId") + ",")
                && (!sex.matches("[12]") || sex.equals(b.optString("sex"))))) {
            books.put(obj("book_id", b.get("bookId"), "book_name", b.get("bookName"), "cover_url", b.get("coverWap"),
                    "author", b.get("author"), "recom_tips", b.get("typeName"), "recom_content", b.get("introduction"),
                    "chapter_id", b.get("bookId") + "001"));
        }
        return obj("show_type", 1, "is_end", 1, "books", books, "tasks", new JSONArray());
    }

    /** 374: books not on the shelf (shelf_ids), at most size of them. */
    private static Object shelfRecommend(Call c) throws JSONException {
        JSONArray shelf = c.pri.optJSONArray("shelf_ids");
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject b : c.cat.books(b -> shelf == null || !Catalogue.contains(shelf, b.optString("bookId")))) {
            if (books.size() < c.i("size", 3)) {
                books.add(b);
            }
        }
        return obj("rcb_id", c.s("rcb_id"), "books", new JSONArray(books));
    }

    static List<JSONObject> sameType(Call c, String bookId) {
        String type = c.cat.book(bookId).optString("typeId");
        return c.cat.books(b -> type.equals(b.optString("typeId")) && !bookId.equals(b.optString("bookId")));
    }
}
