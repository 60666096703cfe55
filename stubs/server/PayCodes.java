// Stand-in for the app server: chapter purchases, coupons, products, Google Play orders and the user's records.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Call.obj;

/**
 * Chapters are bought with the user's coins (remain), which only a recharge or a test gives; a
 * chapter bought is readable after. No payment is taken here: a Google Play order (601) is
 * credited when its purchase is notified (602) and verifies.
 */
final class PayCodes {

    /** Record list calls: code, kind ("" all), book filter key. */
    private static final String[][] RECORDS = {
            {"282", "consume", "bookId"}, {"280", "recharge", null}, {"278", "award", null}, {"279", "", null}};
    private static final String[] KINDS = {"", "consume", "recharge", "award"};
    /** Subscriptions sold through Google Play beside the coin SKUs: product id, name. */
    static final String[][] VIPS = {{"vip_month", "包月會員"}, {"vip_year", "包年會員"}};

    private PayCodes() {
    }

    static void register(Map<String, AppServer.Handler> codes) {
        codes.put("239", c -> buy(c, List.of(c.need("chapter_id"))));
        codes.put("237", c -> buy(c, ids(c, "chapter_ids")));
        codes.put("274", PayCodes::preload);
        codes.put("373", PayCodes::coupons);
        codes.put("375", PayCodes::products);
        for (String[] r : RECORDS) {
            codes.put(r[0], c -> records(c, r[1], r[2] == null ? "" : c.s(r[2])));
        }
        codes.put("281", c -> records(c, KINDS[Math.max(0, Math.min(3, c.i("type", 0)))], ""));
        codes.put("601", PayCodes::createOrder);
        codes.put("602", PayCodes::notifyOrder);
    }

    private static List<String> ids(Call c, String key) {
        JSONArray sent = c.pri.optJSONArray(key);
        if (sent == null || sent.length() == 0) {
            throw new AppServer.Fault("1", "missing " + key);
        }
        List<String> ids = new ArrayList<>();
        for (int k = 0; k < sent.length(); k++) {
            ids.add(sent.optString(k));
        }
        return ids;
    }

    /** Buys the chapters not yet readable, all or none: fault 4 when the coins do not reach. */
    private static JSONObject buy(Call c, List<String> chapterIds) throws JSONException {
        JSONObject user = c.needUser();
        String bookId = c.need("book_id");
        List<JSONObject> toBuy = new ArrayList<>();
        int cost = 0;
        for (String id : chapterIds) {
            JSONObject ch = c.cat.chapter(bookId, id);
            if (!c.cat.readable(user, ch) && !toBuy.contains(ch)) {
                toBuy.add(ch);
                cost += ch.optInt("price");
            }
        }
        if (cost > user.optInt("remain")) {
            throw new AppServer.Fault("4", "not enough coins: " + cost + " needed, " + user.optInt("remain") + " left");
        }
        JSONArray bought = new JSONArray();
        for (JSONObject ch : toBuy) {
            user.getJSONArray("owned").put(ch.getString("chapter_id"));
            bought.put(ch.getString("chapter_id"));
        }
        user.put("remain", user.optInt("remain") - cost);
        if (cost > 0) {
            c.cat.record(user, "consume", c.cat.book(bookId).getString("bookName") + " " + bought.length() + "章", cost, bookId);
        }
        return obj("book_id", bookId, "bought", bought, "cost", cost, "remain", user.optInt("remain"));
    }

    /** 274: buys, then hands out the chapters to preload with their text. */
    private static Object preload(Call c) throws JSONException {
        List<String> ids = ids(c, "chapter_id");
        JSONObject reply = buy(c, ids);
        JSONArray info = new JSONArray();
        for (String id : ids) {
            JSONObject ch = c.cat.chapter(c.s("book_id"), id);
            info.put(obj("chapter_id", id, "chapter_name", ch.get("chapter_name"), "content", c.cat.texts.get(id)));
        }
        return reply.put("preload_num", info.length()).put("paydex_url", "").put("paydex_time", c.s("paydex_time"))
                .put("cdns", new JSONArray().put(c.cat.url)).put("chapter_info", info);
    }

    private static List<JSONObject> userCoupons(Call c, JSONObject user, String status) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject k : c.cat.coupons) {
            if (k.optString("userId").equals(user.optString("userId")) && (status.isEmpty() || status.equals(k.optString("coupon_status")))) {
                list.add(k);
            }
        }
        return list;
    }

    private static Object coupons(Call c) throws JSONException {
        return c.page("coupons", userCoupons(c, c.needUser(), c.s("coupon_status")), "page", "page_size");
    }

    /** 375: the activity's products (product_ids, all when empty), with the coupons that fit. */
    private static Object products(Call c) throws JSONException {
        String wanted = "," + c.s("product_ids") + ",";
        JSONArray coupons = new JSONArray();
        JSONObject user = c.user();
        for (JSONObject k : user == null ? new ArrayList<JSONObject>() : userCoupons(c, user, "0")) {
            coupons.put(k.get("id"));
        }
        JSONArray list = new JSONArray();
        for (JSONObject sku : c.cat.skus) {
            if (",,".equals(wanted) || wanted.contains("," + sku.optString("productId") + ",")) {
                list.put(new JSONObject(sku.toString()).put("activityId", c.s("act_id")).put("match_coupon_ids", coupons));
            }
        }
        return obj("act_id", c.s("act_id"), "products", list);
    }

    private static Object records(Call c, String kind, String bookId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : c.cat.records(c.needUser(), kind)) {
            if (bookId.isEmpty() || bookId.equals(o.optString("bookId"))) {
                list.add(o);
            }
        }
        return c.page("records", list, "index", "size");
    }

    /** The coin SKU or, for a subscription, the VIP row of this product id; null if there is none. */
    private static Object product(Call c, String productId, boolean subscription) {
        for (Object row : subscription ? List.of(VIPS) : c.cat.skus) {
            if (productId.equals(subscription ? ((String[]) row)[0] : ((JSONObject) row).optString("productId"))) {
                return row;
            }
        }
        return null;
    }

    /** The user's Google Play orders by order number. */
    private static JSONObject googleOrders(JSONObject user) throws JSONException {
        if (!user.has("googleOrders")) {
            user.put("googleOrders", new JSONObject());
        }
        return user.getJSONObject("googleOrders");
    }

    /**
     * 601: an order of the caller (userInfo must be the caller: 10000 otherwise) for a coin SKU, or
     * for pay way 4 or 6 a subscription, which replaces the user's other subscription.
     */
    private static Object createOrder(Call c) throws JSONException {
        JSONObject user = c.needUser();
        if (!user.getString("userId").equals(c.s("userInfo"))) {
            throw new AppServer.Fault("10000", "账号异常，请联系客服");
        }
        String sku = c.need("payParams");
        boolean subscription = c.i("payWayType", 1) == 4 || c.i("payWayType", 1) == 6;
        if (product(c, sku, subscription) == null) {
            throw new AppServer.Fault("3", "no product " + sku);
        }
        JSONObject orders = googleOrders(user);
        String orderNum = "GP" + user.getString("userId") + "-" + (orders.length() + 1);
        orders.put(orderNum, obj("sku", sku, "subscription", subscription));
        JSONObject vip = user.optJSONObject("vip");
        boolean replaces = subscription && vip != null && !sku.equals(vip.optString("sku"));
        return obj("orderNum", orderNum, "sku", sku, "oldSku", replaces ? vip.get("sku") : "",
                "oldSkuPurchaseToken", replaces ? vip.get("token") : "");
    }

    /**
     * 602: verifies the first purchase sent against its order (the product ordered, purchased,
     * signed, the order not yet paid): 5033 when the purchase was credited before, 5032 when it
     * does not verify. Coins add to the user's remain, with the SKU's award as vouchers; a
     * subscription becomes the user's.
     */
    private static Object notifyOrder(Call c) throws JSONException {
        JSONObject user = c.needUser();
        JSONArray sent = c.pri.optJSONArray("orders");
        if (sent == null || sent.optJSONObject(0) == null) {
            throw new AppServer.Fault("1", "missing orders");
        }
        JSONObject paid = sent.getJSONObject(0);
        JSONObject purchase = new JSONObject(paid.optString("resultInfo", "{}"));
        JSONObject orders = googleOrders(user);
        for (java.util.Iterator<String> k = orders.keys(); k.hasNext(); ) {
            if (purchase.optString("orderId").equals(orders.getJSONObject(k.next()).optString("gpaId"))) {
                throw new AppServer.Fault("5033", "purchase " + purchase.optString("orderId") + " was credited before");
            }
        }
        JSONObject order = orders.optJSONObject(paid.optString("orderNum"));
        if (order == null || order.has("gpaId") || !order.optString("sku").equals(purchase.optString("productId"))
                || purchase.optInt("purchaseState") != 1 || paid.optString("dataSignature").isEmpty()) {
            throw new AppServer.Fault("5032", "the purchase does not verify for order " + paid.optString("orderNum"));
        }
        order.put("gpaId", purchase.optString("orderId"));
        String sku = order.getString("sku");
        JSONObject reply = obj("result", "1", "productId", sku, "payWayType", c.s("payWayType"));
        if (order.optBoolean("subscription")) {
            user.put("vip", obj("sku", sku, "token", purchase.optString("purchaseToken")));
            return reply;
        }
        JSONObject coins = (JSONObject) product(c, sku, false);
        int sum = Integer.parseInt(coins.getString("name").replaceAll("\\D.*", ""));
        int award = coins.optInt("award");
        user.put("remain", user.optInt("remain") + sum).put("vouchers", user.optInt("vouchers") + award);
        c.cat.record(user, "recharge", coins.getString("name"), sum, "");
        return reply.put("thisSum", sum).put("rUnit", "看點").put("remain", user.optInt("remain"))
                .put("thisVouchers", award).put("vUnit", "代金券").put("vouchers", user.optInt("vouchers"));
    }
}
