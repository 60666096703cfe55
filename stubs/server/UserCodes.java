// Stand-in for the app server: device registration, accounts and the user's own settings.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import static server.Call.obj;

/**
 * 230 registers a device (its utdid) and hands back its user id; the other calls change the
 * calling user (pub userId). An account bound by 219 logs in on any device, and its cookies log
 * in again by 128.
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
            user.put("labels", labels == null ? new JSONArray() : labels);
            return obj("sex", user.get("sex"), "labels", user.get("labels"));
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

    /** 230: the device's user (a new one on first sight), the web pages, and built-in books for a new user. */
    private static Object registerDevice(Call c) throws JSONException {
        JSONObject user = c.user();
        if (user == null) {
            String device = c.pub.optString("utdid", c.pub.optString("deviceId"));
            user = c.cat.register(device, c.pub.optString("channelFee"));
        }
        int comments = 0;
        for (JSONObject m : c.cat.comments) {
            comments += m.optString("userId").equals(user.optString("userId")) ? 1 : 0;
        }
        JSONObject reply = obj("register", obj("userId", user.get("userId"), "user_avater", user.get("avatar"),
                        "channelFee", user.get("channelFee"), "phoneNum", user.get("phone"), "basicUrl", c.cat.url),
                "logoPicture", obj("adFreeUser", 0, "cause", "", "freeUrl", c.cat.url + "h5/MainFreeFragment.html",
                        "isOpenSign", c.cat.settings.get("isOpenSign"), "vipChannelId", c.cat.settings.get("vipChannelId"),
                        "levelNo", "1", "levelName", "", "isVip", 0, "isSuperVip", 0, "commentSum", String.valueOf(comments),
                        "user_avater", user.get("avatar")));
        if (user.optBoolean("isNew")) {
            user.put("isNew", false);
            JSONArray buildIn = new JSONArray();
            for (JSONObject b : c.cat.books(b -> b.optBoolean("free"))) {
                buildIn.put(obj("bookId", b.get("bookId"), "bookName", b.get("bookName")));
            }
            reply.put("buildInfo", obj("buildJson", buildIn.toString()));
        }
        return reply;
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
