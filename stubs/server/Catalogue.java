// Stand-in for the app server: the in-memory catalogue and accounts it answers from.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Call.obj;

/**
 * Books with chapters and text, categories, channels (the store tabs), rank lists, SKUs, tasks and
 * settings, built at start; users, orders, coupons, comments and reports, changed by the calls.
 * Every record is a JSONObject in the shape the replies use.
 */
public final class Catalogue {

    /** Chapters from this number on cost CHAPTER_PRICE each, unless the book is free. */
    static final int FIRST_PAID_CHAPTER = 4;
    static final int CHAPTER_PRICE = 10;
    static final int CHAPTERS = 6;

    public final String url;
    public final Map<String, JSONObject> books = new LinkedHashMap<>();
    public final Map<String, List<JSONObject>> chapters = new HashMap<>();
    /** Chapter text by chapter id. */
    public final Map<String, String> texts = new HashMap<>();
    public final List<JSONObject> types = new ArrayList<>();
    public final List<JSONObject> channels = new ArrayList<>();
    public final List<JSONObject> ranks = new ArrayList<>();
    public final List<JSONObject> skus = new ArrayList<>();
    public final List<JSONObject> tasks = new ArrayList<>();
    public final JSONObject settings;
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** User id by device (utdid). */
    public final Map<String, String> devices = new HashMap<>();
    /** Consume, recharge and award records. */
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> coupons = new ArrayList<>();
    public final List<JSONObject> comments = new ArrayList<>();
    public final List<JSONObject> reports = new ArrayList<>();

    Catalogue(String url) throws JSONException {
        this.url = url;
        String[][] typeRows = {{"1", "玄幻", "1"}, {"2", "科幻", "1"}, {"3", "言情", "2"}, {"4", "都市", "2"}};
        for (String[] t : typeRows) {
            types.add(obj("id", t[0], "title", t[1], "sex", t[2]));
        }
        // name, author, type, finished, free, clicks
        Object[][] bookRows = {
                {"山海行记", "林青", "1", true, false, 980}, {"长安夜雨", "苏晚", "3", false, false, 1250},
                {"星河彼岸", "周远", "2", true, true, 640}, {"青石巷", "何雨", "4", false, false, 720},
                {"剑出寒山", "陆川", "1", false, true, 1530}, {"雪落无声", "白露", "3", true, false, 410},
                {"归途", "陈默", "4", true, false, 860}, {"深空信号", "韩星", "2", false, false, 1100}};
        for (int b = 0; b < bookRows.length; b++) {
            Object[] r = bookRows[b];
            String id = String.valueOf(11001 + b);
            JSONObject type = types.get(Integer.parseInt((String) r[2]) - 1);
            books.put(id, obj("bookId", id, "bookName", r[0], "author", r[1], "coverWap", url + "cover/" + id + ".png",
                    "introduction", r[0] + "：" + r[1] + "的" + type.getString("title") + "小说。", "typeId", r[2],
                    "typeName", type.getString("title"), "sex", type.getString("sex"), "status", (Boolean) r[3] ? "1" : "0",
                    "free", r[4], "clicks", r[5], "chapterCount", CHAPTERS));
            List<JSONObject> list = new ArrayList<>();
            for (int c = 1; c <= CHAPTERS; c++) {
                String chapterId = id + String.format("%03d", c);
                String name = "第" + c + "章";
                boolean paid = c >= FIRST_PAID_CHAPTER && !(Boolean) r[4];
                list.add(obj("chapter_id", chapterId, "chapter_name", name, "chapter_index", c,
                        "is_charge", paid ? 1 : 0, "price", paid ? CHAPTER_PRICE : 0));
                texts.put(chapterId, name + "\n　　" + r[0] + "的故事来到了" + name + "。" + r[1]
                        + "写道：风从远处吹来，路还很长。\n　　这一章共有两段，第二段讲的是第" + c + "天的事。");
            }
            chapters.put(id, list);
        }
        String[][] channelRows = {{"1", "男生", "1"}, {"2", "女生", "2"}, {"6", "会员", "6"}, {"10", "精选", "10"}};
        for (String[] c : channelRows) {
            channels.add(obj("id", c[0], "title", c[1], "type", c[2]));
        }
        String[][] rankRows = {{"1", "人气榜"}, {"2", "新书榜"}, {"3", "完本榜"}};
        for (String[] r : rankRows) {
            ranks.add(obj("id", r[0], "title", r[1]));
        }
        Object[][] skuRows = {{"coins_60", "60看點", 0.99, "0"}, {"coins_300", "300看點", 4.99, "30"},
                {"coins_680", "680看點", 9.99, "100"}};
        for (int s = 0; s < skuRows.length; s++) {
            Object[] r = skuRows[s];
            skus.add(obj("id", String.valueOf(s + 1), "productId", r[0], "name", r[1], "payMoney", r[2],
                    "award", r[3], "type", "1"));
        }
        // id, type, title, total, award
        Object[][] taskRows = {{"1", "sign", "每日签到", 1, 10}, {"2", "read", "阅读10章", 10, 20},
                {"3", "share", "分享一本书", 1, 10}, {"4", "video", "看一段视频", 1, 5}};
        for (Object[] r : taskRows) {
            tasks.add(obj("task_id", r[0], "type", r[1], "title", r[2], "total", r[3], "award", r[4]));
        }
        settings = obj("facebookUrl", url + "h5/MainFreeFragment.html", "rechargeFeedbackUrl", url + "h5/MainFreeFragment.html",
                "switchStatus", 1, "switchMode", 0, "switchOption", 0, "switchType", "2", "isOpenSign", "1",
                "adInterval", 30, "shelfMode", "1", "vipChannelId", "6", "rules", new JSONArray().put("1").put("2"));
    }

    public JSONObject book(String id) {
        JSONObject book = books.get(id);
        if (book == null) {
            throw new AppServer.Fault("3", "no book " + id);
        }
        return book;
    }

    public JSONObject chapter(String bookId, String chapterId) {
        for (JSONObject c : chapters(bookId)) {
            if (c.optString("chapter_id").equals(chapterId)) {
                return c;
            }
        }
        throw new AppServer.Fault("3", "no chapter " + chapterId);
    }

    public List<JSONObject> chapters(String bookId) {
        book(bookId);
        return chapters.get(bookId);
    }

    /** A free chapter, or one the user bought or unlocked. */
    public boolean readable(JSONObject user, JSONObject chapter) {
        return chapter.optInt("price") == 0
                || user != null && contains(user.optJSONArray("owned"), chapter.optString("chapter_id"));
    }

    static boolean contains(JSONArray array, String value) {
        for (int k = 0; k < array.length(); k++) {
            if (value.equals(array.optString(k))) {
                return true;
            }
        }
        return false;
    }

    /** The books that pass, most read first. */
    public List<JSONObject> books(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : books.values()) {
            if (filter.test(b)) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparingInt((JSONObject b) -> -b.optInt("clicks")));
        return list;
    }

    /** The device's user, registered on first sight with a welcome coupon and isNew set. */
    public JSONObject register(String device, String channelFee) throws JSONException {
        String id = devices.get(device);
        if (id != null) {
            return users.get(id);
        }
        id = String.valueOf(100001 + users.size());
        JSONObject user = obj("userId", id, "device", device, "nickname", "读者" + id, "avatar", url + "avatar/" + id + ".png",
                "sex", "0", "birthday", "", "email", "", "phone", "", "channelFee", channelFee, "remain", 0,
                "vouchers", 0, "labels", new JSONArray(), "owned", new JSONArray(), "shelf", new JSONArray(),
                "accounts", new JSONObject(), "progress", new JSONObject(), "readSeconds", 0, "isNew", true);
        users.put(id, user);
        if (!device.isEmpty()) {
            devices.put(device, id);
        }
        coupons.add(obj("id", "c" + (coupons.size() + 1), "userId", id, "title", "新人券", "amount", 5,
                "coupon_status", "0", "limit_time", System.currentTimeMillis() + 7 * 86400000L));
        return user;
    }

    /** Adds a consume, recharge or award record of the user. */
    public JSONObject record(JSONObject user, String kind, String des, int amount, String bookId) throws JSONException {
        JSONObject order = obj("id", String.valueOf(orders.size() + 1), "userId", user.getString("userId"), "kind", kind,
                "des", des, "amount", String.valueOf(amount), "bookId", bookId, "reTime", String.valueOf(System.currentTimeMillis()));
        orders.add(order);
        return order;
    }

    /** The user's records of this kind (all kinds for ""), newest first. */
    public List<JSONObject> records(JSONObject user, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.optString("userId").equals(user.optString("userId")) && (kind.isEmpty() || kind.equals(o.optString("kind")))) {
                list.add(0, o);
            }
        }
        return list;
    }
}
