// Stand-in for the app server: settings, tasks, checks and the reports the app sends.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Call.obj;

/** Settings and switches, the task list and its rewards, app checks, and recorded reports. */
final class ReportCodes {

    /** Reports: recorded in the catalogue and acknowledged with their number. */
    private static final String[] REPORTS = {"402", "403", "409", "116", "245", "148", "215", "376"};
    /** Setting calls: code, then the settings each answers with. */
    private static final String[][] SETTINGS = {{"242", "isOpenSign"}, {"262", "adInterval"},
            {"264", "shelfMode", "vipChannelId"}, {"9000", "facebookUrl", "rechargeFeedbackUrl", "switchStatus",
            "switchMode", "switchOption", "switchType"}};

    private ReportCodes() {
    }

    static void register(Map<String, AppServer.Handler> codes) {
        for (String code : REPORTS) {
            codes.put(code, ReportCodes::report);
        }
        for (String[] s : SETTINGS) {
            codes.put(s[0], c -> settings(c, s));
        }
        codes.put("144", c -> obj("config", c.cat.settings, "server_time", System.currentTimeMillis()));
        codes.put("411", c -> obj("ua", c.s("ua"), "clipboard", ""));
        codes.put("137", c -> obj("sourceIp", c.cat.url, "changed", c.cat.url.equals(c.s("sourceIp")) ? "0" : "1"));
        codes.put("377", c -> {
            JSONArray rules = new JSONArray();
            JSONArray types = c.cat.settings.getJSONArray("rules");
            for (int k = 0; k < types.length(); k++) {
                rules.put(obj("ruleType", types.get(k)));
            }
            return obj("name", c.s("rule"), "rule", rules, "url", "h5/MainFreeFragment.html");
        });
        codes.put("415", c -> {
            JSONArray skus = new JSONArray();
            for (JSONObject sku : c.cat.skus) {
                skus.put(obj("productId", sku.get("productId")));
            }
            return obj("isLocal", 0, "skuList", skus);
        });
        for (String code : new String[]{"406", "407", "594"}) {
            codes.put(code, c -> obj("appSign", c.s("sign", "appSign"), "valid", c.s("sign", "appSign").isEmpty() ? "0" : "1"));
        }
        codes.put("378", c -> obj("conf_id", c.s("conf_id"), "is_sdk", c.i("is_sdk", 0), "url", c.cat.url
                + "h5/MainFreeFragment.html?book_id=" + c.s("book_id") + "&chapter_id=" + c.s("chapter_id")));
        codes.put("388", c -> {
            String url = c.need("url");
            String page = url.startsWith(c.cat.url) ? Pages.get(c.cat, "/" + url.substring(c.cat.url.length()).split("\\?")[0], new JSONObject()) : null;
            if (page == null) {
                throw new AppServer.Fault("3", "no page " + url);
            }
            return obj("url", url, "content", page);
        });
        codes.put("213", c -> c.page("tasks", tasks(c, c.needUser()), "pIndex", "totalNum"));
        codes.put("216", ReportCodes::progressByType);
        codes.put("379", c -> progress(c, task(c, c.need("task_id")), c.i("type", 0)));
        codes.put("408", ReportCodes::reward);
    }

    private static Object report(Call c) throws JSONException {
        JSONObject user = c.user();
        if ("376".equals(c.code)) {
            JSONObject book = c.cat.book(c.need("book_id"));
            book.put("clicks", book.optInt("clicks") + Math.max(1, c.i("click_num", 1)));
        } else if ("215".equals(c.code) && user != null) {
            user.put("readSeconds", user.optInt("readSeconds") + Math.max(0, c.i("operateDur", 0)));
        }
        c.cat.reports.add(obj("code", c.code, "userId", user == null ? "" : user.get("userId"), "pri", c.pri));
        return obj("report_id", c.cat.reports.size());
    }

    private static Object settings(Call c, String[] keys) throws JSONException {
        if ("9000".equals(keys[0]) && !"1000".equals(c.s("callNo"))) {
            throw new AppServer.Fault("1", "unknown callNo " + c.s("callNo"));
        }
        JSONObject values = new JSONObject();
        for (int k = 1; k < keys.length; k++) {
            values.put(keys[k], c.cat.settings.get(keys[k]));
        }
        return "9000".equals(keys[0]) ? obj("switch", values) : values;
    }

    private static JSONObject task(Call c, String id) {
        for (JSONObject t : c.cat.tasks) {
            if (t.optString("task_id").equals(id) || t.optString("type").equals(id)) {
                return t;
            }
        }
        throw new AppServer.Fault("3", "no task " + id);
    }

    /** A task as the user sees it: progress, and status 0 (going), 1 (done) or 2 (award taken). */
    private static JSONObject view(JSONObject user, JSONObject task) throws JSONException {
        JSONObject p = user.getJSONObject("progress");
        String id = task.getString("task_id");
        int n = p.optInt(id);
        return new JSONObject(task.toString()).put("progress", n)
                .put("status", p.optBoolean("taken" + id) ? 2 : n >= task.getInt("total") ? 1 : 0);
    }

    private static List<JSONObject> tasks(Call c, JSONObject user) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : c.cat.tasks) {
            list.add(view(user, t));
        }
        return list;
    }

    private static JSONObject progress(Call c, JSONObject task, int n) throws JSONException {
        JSONObject user = c.needUser();
        JSONObject p = user.getJSONObject("progress");
        String id = task.getString("task_id");
        p.put(id, Math.min(task.getInt("total"), Math.max(p.optInt(id), n)));
        return view(user, task);
    }

    /** 216: progress on the task of this type; answers the task list, as 213 does. */
    private static Object progressByType(Call c) throws JSONException {
        progress(c, task(c, c.need("type")), c.i("totalNum", 0));
        return c.page("tasks", tasks(c, c.needUser()), "pIndex", "totalNum");
    }

    /** 408: unlocks a chapter after a rewarded video, or pays a done task's award (position: the task id). */
    private static Object reward(Call c) throws JSONException {
        JSONObject user = c.needUser();
        if ("video_unlock".equals(c.s("position"))) {
            JSONObject ch = c.cat.chapter(c.need("bookId"), c.need("chapterId"));
            if (!c.cat.readable(user, ch)) {
                user.getJSONArray("owned").put(ch.getString("chapter_id"));
            }
            return obj("bookId", c.s("bookId"), "chapterId", ch.get("chapter_id"), "unlocked", 1);
        }
        JSONObject task = task(c, c.need("position"));
        JSONObject view = view(user, task);
        if (view.getInt("status") != 1) {
            throw new AppServer.Fault("1", "task " + task.get("task_id") + (view.getInt("status") == 2 ? " already rewarded" : " not done"));
        }
        user.getJSONObject("progress").put("taken" + task.get("task_id"), true);
        user.put("vouchers", user.optInt("vouchers") + task.getInt("award"));
        c.cat.record(user, "award", task.getString("title"), task.getInt("award"), "");
        return obj("task_id", task.get("task_id"), "award", task.get("award"), "vouchers", user.get("vouchers"));
    }
}
