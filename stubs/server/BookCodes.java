// Stand-in for the app server: the book, chapter and comment calls.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Call.obj;

/** Book details, chapter lists and text (a chapter is readable when free, bought or unlocked), comments. */
final class BookCodes {

    private BookCodes() {
    }

    static void register(Map<String, AppServer.Handler> codes) {
        for (String code : new String[]{"156", "117", "381", "266", "252"}) {
            codes.put(code, c -> c.cat.book(c.need("bookId", "book_id")));
        }
        for (String code : new String[]{"214", "387", "153"}) {
            codes.put(code, c -> obj("books", new JSONArray(books(c))));
        }
        codes.put("222", BookCodes::shelf);
        codes.put("276", BookCodes::chapterList);
        codes.put("251", c -> c.page("chapters", views(c, c.cat.chapters(c.need("book_id"))), "page_index", "page_size"));
        codes.put("110", BookCodes::chapterContent);
        codes.put("244", BookCodes::chapterText);
        codes.put("241", BookCodes::chapterDetail);
        codes.put("322", c -> obj("book_id", c.need("book_id"), "chapter_id", c.cat.chapter(c.s("book_id"), c.s("chapter_id"))
                .get("chapter_id"), "chapter_index", c.s("chapter_index"), "is_video", c.s("is_video"), "video_url", ""));
        codes.put("277", c -> new JSONObject(c.cat.book(c.need("book_id")).toString()).put("def_book", c.s("def_book"))
                .put("share_url", c.cat.url + "h5/MainFreeFragment.html?book_id=" + c.s("book_id")));
        codes.put("372", c -> obj("bookId", c.s("bookId"), "interval", c.cat.settings.get("adInterval"),
                "show_ad", c.s("bookId").isEmpty() || c.cat.book(c.s("bookId")).optBoolean("free") ? 1 : 0));
        codes.put("253", BookCodes::comment);
        codes.put("267", BookCodes::comments);
        codes.put("254", BookCodes::commentReply);
    }

    /** The known books among the ids sent: a comma list, a list of ids, or a list of book objects. */
    private static List<JSONObject> books(Call c) {
        List<Object> ids = new ArrayList<>(List.of((Object[]) c.s("bookIds").split(",")));
        Object sent = c.priList != null ? c.priList : c.pri.opt("bookList");
        if (sent instanceof String) {
            ids.addAll(List.of((Object[]) ((String) sent).split(",")));
        } else if (sent instanceof JSONArray) {
            for (int k = 0; k < ((JSONArray) sent).length(); k++) {
                ids.add(((JSONArray) sent).opt(k));
            }
        }
        List<JSONObject> books = new ArrayList<>();
        for (Object id : ids) {
            if (id instanceof JSONObject) {
                JSONObject o = (JSONObject) id;
                id = o.optString("bookId", o.optString("book_id", o.optString("bookid")));
            }
            JSONObject book = c.cat.books.get(String.valueOf(id).trim());
            if (book != null && !books.contains(book)) {
                books.add(book);
            }
        }
        return books;
    }

    /** 222: the user's shelf becomes the books sent. */
    private static Object shelf(Call c) throws JSONException {
        JSONArray shelf = new JSONArray();
        c.pri.put("bookList", c.pri.opt("list"));
        for (JSONObject b : books(c)) {
            shelf.put(b.getString("bookId"));
        }
        c.needUser().put("shelf", shelf);
        return obj("count", shelf.length(), "shelf", shelf);
    }

    private static List<JSONObject> views(Call c, List<JSONObject> chapters) throws JSONException {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject ch : chapters) {
            views.add(new JSONObject(ch.toString()).put("readable", c.cat.readable(c.user(), ch) ? 1 : 0));
        }
        return views;
    }

    /** The chapters from the first id up to the end id (or count of them); all with is_all "1". */
    private static List<JSONObject> range(Call c, String bookId, String from, String to, int count) {
        List<JSONObject> all = c.cat.chapters(bookId);
        List<JSONObject> range = new ArrayList<>();
        for (JSONObject ch : all) {
            String id = ch.optString("chapter_id");
            if (id.compareTo(from) >= 0 && (to.isEmpty() || id.compareTo(to) <= 0) && range.size() < count) {
                range.add(ch);
            }
        }
        return range;
    }

    /** 276: the catalogue of a book, or a part of it. */
    private static Object chapterList(Call c) throws JSONException {
        String bookId = c.need("book_id");
        List<JSONObject> chapters = "1".equals(c.s("is_all")) ? c.cat.chapters(bookId)
                : range(c, bookId, c.s("chapter_start_id"), c.s("chapter_end_id"), c.i("chapter_count", Integer.MAX_VALUE));
        return obj("book_id", bookId, "total", c.cat.chapters(bookId).size(), "chapters", new JSONArray(views(c, chapters)));
    }

    /** 110: chapters from chapterId to chapterEndId, with the text of those the user may read. */
    private static Object chapterContent(Call c) throws JSONException {
        String bookId = c.need("bookId");
        String from = c.need("chapterId");
        c.cat.chapter(bookId, from);
        JSONArray list = new JSONArray();
        for (JSONObject ch : views(c, range(c, bookId, from, c.s("chapterEndId").isEmpty() ? from : c.s("chapterEndId"), 50))) {
            list.put(ch.optInt("readable") == 1 ? ch.put("content", c.cat.texts.get(ch.getString("chapter_id"))) : ch);
        }
        JSONObject user = c.user();
        return obj("book_id", bookId, "chapters", list, "remain", user == null ? 0 : user.optInt("remain"));
    }

    /** 244: {"chapter_content", "response_code" 1 (ok) or 2 (access denied), "response_msg"}, unencoded. */
    private static Object chapterText(Call c) throws JSONException {
        c.raw = true;
        JSONObject ch;
        try {
            ch = c.cat.chapter(c.s("book_id"), c.s("chapter_id"));
        } catch (AppServer.Fault f) {
            return obj("chapter_content", "", "response_code", 0, "response_msg", f.getMessage());
        }
        boolean readable = c.cat.readable(c.user(), ch);
        return obj("chapter_content", readable ? c.cat.texts.get(ch.getString("chapter_id")) : "",
                "response_code", readable ? 1 : 2, "response_msg", readable ? "ok" : "buy this chapter first");
    }

    /** 241: a chapter with its neighbours. */
    private static Object chapterDetail(Call c) throws JSONException {
        List<JSONObject> all = c.cat.chapters(c.need("book_id"));
        JSONObject ch = c.cat.chapter(c.s("book_id"), c.need("chapter_id"));
        int k = all.indexOf(ch);
        return views(c, List.of(ch)).get(0).put("prev_chapter_id", k > 0 ? all.get(k - 1).get("chapter_id") : "")
                .put("next_chapter_id", k + 1 < all.size() ? all.get(k + 1).get("chapter_id") : "");
    }

    /** 253: a comment on a book (type 2: a reply to comment_id); listed by 267 and 254 after. */
    private static Object comment(Call c) throws JSONException {
        JSONObject user = c.needUser();
        String bookId = c.need("book_id");
        c.cat.book(bookId);
        String parent = c.i("type", 1) == 2 ? c.need("comment_id") : "";
        if (!parent.isEmpty()) {
            find(c, parent);
        }
        JSONObject comment = obj("comment_id", "m" + (c.cat.comments.size() + 1), "book_id", bookId,
                "userId", user.get("userId"), "nickname", user.get("nickname"), "content", c.need("comment_content"),
                "score", c.i("comment_score", 0), "parent_id", parent, "likes", 0, "time", System.currentTimeMillis());
        c.cat.comments.add(comment);
        return obj("comment_id", comment.get("comment_id"));
    }

    private static JSONObject find(Call c, String commentId) {
        for (JSONObject m : c.cat.comments) {
            if (m.optString("comment_id").equals(commentId)) {
                return m;
            }
        }
        throw new AppServer.Fault("3", "no comment " + commentId);
    }

    private static List<JSONObject> replies(Call c, String bookId, String parent) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : c.cat.comments) {
            if (m.optString("book_id").equals(bookId) && m.optString("parent_id").equals(parent)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** 267: a book's comments, newest first (type "2": best scored first). */
    private static Object comments(Call c) throws JSONException {
        String bookId = c.need("book_id");
        c.cat.book(bookId);
        List<JSONObject> list = replies(c, bookId, "");
        if ("2".equals(c.s("type"))) {
            list.sort(Comparator.comparingInt((JSONObject m) -> -m.optInt("score")));
        }
        return c.page("comments", list, "page", "page_size");
    }

    /** 254: a comment with its replies; type 2 likes it first. */
    private static Object commentReply(Call c) throws JSONException {
        JSONObject comment = find(c, c.need("comment_id"));
        if (c.i("type", 1) == 2) {
            comment.put("likes", comment.optInt("likes") + 1);
        }
        return obj("comment", comment, "replies", new JSONArray(replies(c, comment.getString("book_id"), comment.getString("comment_id"))));
    }
}
