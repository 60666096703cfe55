// Stand-in for the app server: device registration, accounts and the user's own settings.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import static server.Call.obj;

/**
 * 230 registers a device (its utdid) and hands back its user id; the other calls change the
 * calling user (pub userId). An account bound by 219 logs in on any device, and its cookies log
 * in again by 128. 260 keeps the user's reading labels (type ids) and answers their books.
 */
final class UserCodes {

    private UserCodes() {
    }

    static void register(Map<String, AppServer.Handler> codes) {
        codes.put("230", UserCodes::registerDevice);
        codes.put("219", UserCodes::bindAccount);
        codes.put("128", UserCodes::login);
        codes.put("410", c -> {
            String email = c.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new AppServer.Fault("1", "bad e-mail " + email);
            }
            return obj("email", c.needUser().put("email", email).get("email"), "actSourceId", c.s("actSourceId"));
        });
        codes.put("243", UserCodes::updateUser);
        codes.put("391", c -> {
            String phone = c.needUser().optString("phone");
            return obj("phoneNum", phone, "bound", phone.isEmpty() ? "0" : "1");
        });
        codes.put("263", UserCodes::invite);
        codes.put("260", c -> {
            JSONObject user = c.needUser();
            if (c.i("sex", 0) > 0) {
                user.put("sex", c.s("sex"));
            }
            JSONArray labels = c.pri.optJSONArray("labes");
            JSONArray picked = labels == null ? new JSONArray() : labels;
            user.put("labels", picked);
            List<JSONObject> books = c.cat.books(b -> Catalogue.contains(picked, b.optString("typeId"))
                    && ("0".equals(user.optString("sex")) || user.optString("sex").equals(b.optString("sex"))));
            return obj("sex", user.get("sex"), "labels", picked, "books", new JSONArray(books));
        });
        codes.put("365", c -> {
            JSONObject user = c.user();
            if (user != null && "0".equals(user.optString("sex")) && c.s("sex").matches("[12]")) {
                user.put("sex", c.s("sex"));
            }
            return obj("sex", user == null ? c.s("sex") : user.get("sex"));
        });
        codes.put("371", c -> {
            JSONObject position = obj("position", c.i("position", 0), "bookId", c.s("bookId"), "wechat", c.s("isinstallaw"));
            c.needUser().put("position", position);
            return position;
        });
        codes.put("136", c -> obj("cid", c.needUser().put("cid", c.need("cid")).get("cid")));
    }

    /** Ad places: position, ad unit. */
    private static final Object[][] ADS = {{6, "unit-app-open"}, {8, "unit-reader-banner"}, {9, "unit-interstitial"}};
    /** Subscriptions offered at start: item id, type (2 month, 3 quarter, 5 year), money, daily award. */
    private static final Object[][] PLANS = {{1, 2, "4.99", 20}, {2, 3, "12.99", 25}, {3, 5, "39.99", 30}};
    /** The version code of the app's latest release; older apps are offered the update. */
    private static final int LATEST_VERSION = 2;

    /**
     * 230: the device's user (a new one on first sight), the user's state (a VIP once one of the user's
     * subscriptions has verified) and the app's settings,
     * the update for an older app; with f "f0" the built-in books (the free ones), with "f9" the
     * book of an ad this device clicked (OCPC).
     */
    private static Object registerDevice(Call c) throws JSONException {
        JSONObject user = c.user();
        if (user == null) {
            String device = c.pub.optString("utdid", c.pub.optString("deviceId"));
            user = c.cat.register(device, c.pub.optString("channelFee"));
        }
        boolean isNew = user.optBoolean("isNew");
        user.put("isNew", false);
        int comments = 0;
        for (JSONObject m : c.cat.comments) {
            comments += m.optString("userId").equals(user.optString("userId")) ? 1 : 0;
        }
        boolean coupon = false;
        for (JSONObject k : c.cat.coupons) {
            coupon |= k.optString("userId").equals(user.optString("userId")) && "0".equals(k.optString("coupon_status"));
        }
        boolean signed = false;
        int shareAward = 0;
        for (JSONObject t : c.cat.tasks) {
            int done = user.getJSONObject("progress").optInt(t.getString("task_id"));
            signed |= "sign".equals(t.optString("type")) && done >= t.getInt("total");
            shareAward = "share".equals(t.optString("type")) ? t.getInt("award") : shareAward;
        }
        int vip = user.has("vip") ? 1 : 0;
        long now = System.currentTimeMillis();
        JSONArray ads = new JSONArray();
        for (Object[] a : ADS) {
            ads.put(obj("position", a[0], "advertisingUnitId", a[1]));
        }
        JSONArray plans = new JSONArray();
        for (Object[] p : PLANS) {
            plans.put(obj("itemId", p[0], "type", p[1], "money", p[2], "dailyAward", p[3]));
        }
        JSONObject reply = obj("register", obj("userId", user.get("userId"), "user_avater", user.get("avatar"),
                        "channelFee", user.get("channelFee"), "phoneNum", user.get("phone"), "basicUrl", c.cat.url),
                "logoPicture", obj("adFreeUser", 0, "cause", "", "freeUrl", c.cat.url + "h5/MainFreeFragment.html",
                        "isOpenSign", c.cat.settings.get("isOpenSign"), "vipChannelId", c.cat.settings.get("vipChannelId"),
                        "levelNo", "1", "levelName", "", "isVip", vip, "isSuperVip", vip, "commentSum", String.valueOf(comments),
                        "user_avater", user.get("avatar"), "interval", c.cat.settings.get("adInterval"),
                        "readingRecomNum", "3", "hasCoupon", coupon ? "1" : "0", "isTodaySign", signed ? "1" : "0",
                        "isNewUser", isNew ? "1" : "0", "beginTime", String.valueOf(now - 3600000L),
                        "endTime", String.valueOf(now + 86400000L), "url", c.cat.url + "img/splash.png",
                        "action", c.cat.url + "h5/MainFreeFragment.html", "immersiveStatus", 1),
                "awardAccount", obj("doTaskAmount", String.valueOf(shareAward), "loginGoogleAward", 10, "loginFacebookAward", 10),
                "mainTab", obj("tabJson", new JSONArray(c.cat.channels).toString()),
                "readLabel", obj("readLabeJson", new JSONArray(c.cat.types).toString()),
                "pushCount", obj("newUserCount", isNew ? 3 : 0), "adInfo", ads,
                "subscribeInfo", obj("items", plans).toString());
        if (c.i("rCode", 0) < LATEST_VERSION) {
            reply.put("updateApp", obj("version", String.valueOf(LATEST_VERSION),
                    "url", c.cat.url + "h5/MainFreeFragment.html", "desc", "新版本"));
        }
        String f = c.s("f");
        if (f.contains("f0")) {
            reply.put("buildInfo", obj("buildJson", buildIn(c.cat.books(b -> b.optBoolean("free"))).toString()));
        }
        if (f.contains("f9")) {
            JSONObject click = c.cat.ocpcClicks.get(c.pub.optString("utdid"));
            JSONObject ocpc = obj("status", click == null ? "1" : "0");
            if (click != null) {
                JSONObject book = c.cat.book(click.getString("bookId"));
                ocpc.put("bookId", book.get("bookId")).put("channel_id", click.get("channel"))
                        .put("channel_code_ocpc", click.get("channel")).put("user_id", click.optString("userId"))
                        .put("chapterId", c.cat.chapters(book.getString("bookId")).get(0).get("chapter_id"))
                        .put("buildInfo", obj("buildJson", buildIn(List.of(book)).toString()));
            }
            reply.put("ocpcBook", ocpc);
        }
        return reply;
    }

    private static JSONArray buildIn(List<JSONObject> books) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject b : books) {
            list.put(obj("bookId", b.get("bookId"), "bookName", b.get("bookName"), "author", b.get("author"),
                    "coverWap", b.get("coverWap"), "sex", b.get("sex")));
        }
        return list;
    }

    /** 219: binds the account to the user, or logs in as the user it is bound to already. */
    private static Object bindAccount(Call c) throws JSONException {
        String account = c.need("type") + ":" + c.need("bindId");
        JSONObject user = c.needUser();
        boolean first = true;
        for (JSONObject u : c.cat.users.values()) {
            if (u.getJSONObject("accounts").has(account)) {
                user = u;
                first = false;
            }
        }
        user.getJSONObject("accounts").put(account, c.s("accountType"));
        if (!c.s("phoneNum").isEmpty()) {
            user.put("phone", c.s("phoneNum"));
        }
        if (!c.s("nickname").isEmpty()) {
            user.put("nickname", c.s("nickname"));
        }
        user.put("cookies", "ck" + Integer.toHexString((user.getString("userId") + account).hashCode()));
        return obj("userId", user.get("userId"), "nickname", user.get("nickname"), "cookies", user.get("cookies"),
                "is_first_time_binding", first ? "1" : "2", "phoneNum", user.get("phone"));
    }

    /** 128: logs in with the cookies a binding handed out. */
    private static Object login(Call c) throws JSONException {
        String cookies = c.need("cookies");
        for (JSONObject u : c.cat.users.values()) {
            if (cookies.equals(u.optString("cookies"))) {
                return obj("userId", u.get("userId"), "nickname", u.get("nickname"));
            }
        }
        throw new AppServer.Fault("2", "login expired");
    }

    private static Object updateUser(Call c) throws JSONException {
        JSONObject user = c.needUser();
        if (!c.s("sex").isEmpty() && !c.s("sex").matches("[012]")) {
            throw new AppServer.Fault("1", "bad sex " + c.s("sex"));
        }
        for (String[] k : new String[][]{{"avater", "avatar"}, {"sex", "sex"}, {"birthday", "birthday"}}) {
            if (!c.s(k[0]).isEmpty()) {
                user.put(k[1], c.s(k[0]));
            }
        }
        return obj("userId", user.get("userId"), "avatar", user.get("avatar"), "sex", user.get("sex"),
                "birthday", user.get("birthday"));
    }

    /** 263: an invite code ("INV" + the inviter's user id), once per user. */
    private static Object invite(Call c) throws JSONException {
        JSONObject user = c.needUser();
        String code = c.need("code");
        JSONObject inviter = code.startsWith("INV") ? c.cat.users.get(code.substring(3)) : null;
        if (inviter == null || inviter == user || user.has("invitedBy")) {
            throw new AppServer.Fault("1", "invite code not valid: " + code);
        }
        user.put("invitedBy", inviter.get("userId"));
        return obj("code", code, "inviter", inviter.get("userId"));
    }
}
