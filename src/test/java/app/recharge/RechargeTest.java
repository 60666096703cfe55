/*
 * Drives recharges end to end: each test builds a RechargeController or taps an app link, has the
 * billing client of its GooglePayHelper hand back a purchase or a set of owned purchases, and runs
 * the main looper until the ending report, toast or dialog appears. Reports reach the shared list
 * through the callback given in start, and end() takes the first one after a given point that is
 * not a 309 step. The test server's recorded 601 and 602 requests show what reached it.
 */
package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.Purchase;
import com.dzorder.bean.OrderBeanGooglePay;
import com.dzorder.bean.PublicResBean;
import com.tormedex.service.DzIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.ServerTest;
import app.prefs.UserPrefs;
import pay.PayCache;
import pay.PayCallback;
import pay.ReportData;
import request.OrderRequestHelper;
import store.OrderStore;
import web.WebUrlHandler;

/** The recharge jobs through RechargeController, the billing stand-in and the server stand-in. */
public class RechargeTest extends ServerTest {
    Activity activity;
    /**
     * Every report the controllers send, in order, through reports::add; tests index it and end()
     * scans it.
     */
    final List<ReportData> reports = new ArrayList<>();
    String userId;

    /**
     * Runs after ServerTest.startServer, so register() reaches the test server and saves the user
     * id that order numbers such as "GP" + id + "-1" are built from.
     */
    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field is static, so it is cleared to keep an id from one test out of the next.
        PayCache.recentGPAId = null;
        userId = register();
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        // Waits at most about 5 seconds (500 rounds of 10 ms), running queued main-looper work
        // each round so results posted back to the main thread get handled; on time-out it returns
        // quietly and leaves the failure to the assertions, and it idles once more for work the
        // last round posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * purchaseState is 1 and more is pasted before the closing brace, so it must be empty or start
     * with a comma; the signature is "sig-" plus the token.
     */
    static Purchase purchase(String orderId, String productId, String token, String more) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId + "\",\"purchaseToken\":\""
                + token + "\",\"purchaseState\":1" + more + "}", "sig-" + token);
    }

    /**
     * Replaces the purchases the client lists as owned for one product type; a
     * CopyOnWriteArrayList can be changed while iterated, as consuming or replacing purchases
     * later does.
     */
    static void own(BillingClientImpl play, String type, Purchase... purchases) {
        play.purchases.put(type, new CopyOnWriteArrayList<>(purchases));
    }

    RechargeController start(String payType, String payWayType, String payParams) {
        HashMap<String, String> params = new HashMap<>();
        // The pay type goes under KEY_ORDER_ID: "23" buys, "26" and "24" restore as the tests
        // below use them, and "99" is refused.
        params.put(ReportData.KEY_ORDER_ID, payType);
        params.put("pay_way_type", payWayType);
        params.put(ReportData.KEY_PAY_PARAMS, payParams);
        RechargeController controller = new RechargeController(activity, reports::add, params, null);
        controller.startPay(false);
        return controller;
    }

    /**
     * Casts through GooglePayHelper to its billing client, so it suits only controllers whose
     * payment is a GooglePayHelper.
     */
    static BillingClientImpl play(RechargeController controller) {
        return (BillingClientImpl) ((GooglePayHelper) controller.getPayment()).billingClient;
    }

    /** The report that ends the recharge (not a 309 status step). */
    ReportData end() throws InterruptedException {
        // Only reports added after this call count, so an earlier end report is not picked again;
        // if none comes, get() throws NoSuchElementException.
        int before = reports.size();
        settle(() -> reports.stream().skip(before).anyMatch(r -> r.code != 309));
        return reports.stream().skip(before).filter(r -> r.code != 309).findFirst().get();
    }

    /** The purchase flow a test gives a purchase: Play hands it to the app, which has the server verify it. */
    ReportData buy(String payWayType, String sku, Purchase bought) throws Exception {
        RechargeController controller = start("23", payWayType, sku);
        // Set after startPay but before settle runs the looper; null leaves the user with nothing
        // bought.
        play(controller).nextPurchase = bought;
        return end();
    }

    @Test
    public void buyUnpaidEndsCancelledByTheUser() throws Exception {
        // Reports come as a status report, a 309 step naming the order, then the end; with nothing
        // bought the server is never sent a 602.
        ReportData end = buy("1", "coins_60", null);
        assertEquals(400, end.code);
        assertEquals("36", end.params.get("err_code"));
        assertEquals("已取消支付(23)", end.params.get("more_desc"));
        assertEquals("1", reports.get(0).params.get("recharge_status"));
        assertEquals(309, reports.get(1).code);
        assertEquals("GP" + userId + "-1", reports.get(1).params.get("recharge_order_num"));
        assertEquals(null, server.lastRequest("602"));
    }

    @Test
    public void buyWithAPurchaseIsVerifiedCreditedAndConsumed() throws Exception {
        RechargeController controller = start("23", "1", "coins_300");
        BillingClientImpl play = play(controller);
        play.nextPurchase = purchase("GPA.1", "coins_300", "t1", "");
        ReportData end = end();
        // For a new user the balance equals this recharge, 300, with 30 vouchers beside it.
        assertEquals(200, end.code);
        assertEquals("coins_300", end.params.get("productId"));
        assertEquals("300", end.params.get("recharge_this_time_sum"));
        assertEquals("300", end.params.get("remain_sum"));
        assertEquals("30", end.params.get("recharge_this_time_vouchers_sum"));
        // Consuming happens after the end report, so the test waits for the owned inapp list to
        // empty; the order id is then kept in OrderStore.
        settle(() -> play.purchases.get("inapp").isEmpty());
        assertTrue(play.purchases.get("inapp").isEmpty());
        assertTrue(OrderStore.getInstance(activity).contains("GPA.1"));
        assertEquals("GP" + userId + "-1", server.lastRequest("602").getJSONObject("pri").getJSONArray("orders")
                .getJSONObject(0).getString("orderNum"));
    }

    @Test
    public void serverVerdictOtherThanVerifiedConsumesOnlyWhatWasCreditedBefore() throws Exception {
        assertEquals(200, buy("1", "coins_60", purchase("GPA.2", "coins_60", "t2", "")).code);
        PayCache.recentGPAId = null;
        RechargeController again = start("23", "1", "coins_60");
        // GPA.2 was credited by the first buy, so this verdict, err 44, still consumes it.
        play(again).nextPurchase = purchase("GPA.2", "coins_60", "t2", "");
        ReportData credited = end();
        assertEquals("44", credited.params.get("err_code"));
        assertTrue(play(again).purchases.get("inapp").isEmpty());

        RechargeController other = start("23", "1", "coins_60");
        // The product coins_300 differs from the ordered coins_60; the server rejects it and the
        // purchase stays owned.
        play(other).nextPurchase = purchase("GPA.3", "coins_300", "t3", "");
        ReportData failed = end();
        assertEquals(400, failed.code);
        assertEquals("22", failed.params.get("err_code"));
        assertEquals("訂單校驗失敗，請聯繫客服", failed.params.get("errdes"));
        assertEquals(1, play(other).purchases.get("inapp").size());
    }

    @Test
    public void subscriptionIsAcknowledgedAndReplacesTheOldOne() throws Exception {
        RechargeController first = start("23", "4", "vip_month");
        // A subs ProductDetails marks vip_month as a subscription, which is acknowledged rather
        // than consumed and so stays listed.
        play(first).products.put("vip_month", new ProductDetails("vip_month", "subs", null));
        Purchase month = purchase("GPA.4", "vip_month", "s1", "");
        play(first).nextPurchase = month;
        assertEquals(200, end().code);
        settle(month::isAcknowledged);
        assertTrue(month.isAcknowledged());
        assertEquals(List.of(month), play(first).purchases.get("subs"));

        RechargeController second = start("23", "4", "vip_year");
        BillingClientImpl play = play(second);
        play.products.put("vip_year", new ProductDetails("vip_year", "subs", null));
        // The month purchase is owned when the year one is bought; afterwards only the
        // acknowledged year purchase remains under subs.
        own(play, "subs", month);
        Purchase year = purchase("GPA.5", "vip_year", "s2", "");
        play.nextPurchase = year;
        assertEquals(200, end().code);
        settle(year::isAcknowledged);
        assertEquals(List.of(year), play.purchases.get("subs"));
        assertTrue(year.isAcknowledged());
    }

    @Test
    public void restoreNotifiesTheFirstUnfinishedPurchase() throws Exception {
        String orderNum = OrderRequestHelper.getInstance(activity).createOrder("26", "coins_60", userId, 1).orderNum;
        RechargeController restore = start("26", "1", null);
        BillingClientImpl play = play(restore);
        own(play, "subs", purchase("GPA.6", "vip_month", "s6", ",\"acknowledged\":true"));
        own(play, "inapp", purchase("GPA.7", "coins_60", "t7", ",\"obfuscatedAccountId\":\"" + orderNum + "\""));
        ReportData end = end();
        assertEquals(200, end.code);
        assertEquals("60", end.params.get("remain_sum"));
        settle(() -> play.purchases.get("inapp").isEmpty());
        assertTrue(play.purchases.get("inapp").isEmpty());
        assertEquals(1, play.purchases.get("subs").size());
    }


    /** Taps a link of the free tab's page, as its WebView hands it to the app. */
    void tap(String link) {
        assertTrue(WebUrlHandler.handleUrl(activity, true, null, link, "test"));
    }

    /** The text of the next toast shown. */
    static String toast() throws InterruptedException {
        // Counting first keeps an older toast's text from passing for the new one.
        int shown = ShadowToast.shownToastCount();
        settle(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void subscriptionLinkOrdersWithPayWay4AndShowsTheCancelledPurchase() throws Exception {
        // payWay 4 reaches the 601 request as payWayType "4"; with no purchase set, the buy ends
        // cancelled before any 602.
        tap("app://recharge?sku=vip_month&payType=23&payWay=4");
        assertEquals("已取消支付", toast());
        assertEquals("4", server.lastRequest("601").getJSONObject("pri").getString("payWayType"));
        assertEquals(null, server.lastRequest("602"));
    }

    @Test
    public void restoreLinkShowsError43WithNothingOwnedAndCreditsAPurchaseGiven() throws Exception {
        tap("app://recharge?payType=24");
        assertEquals("没有需要恢复购买的订单2", toast());

        // BillingClientImpl.last is the client this second tap made; the purchase is owned before
        // toast() runs the looper, and its order number then goes out in the 602 request.
        String orderNum = OrderRequestHelper.getInstance(activity).createOrder("24", "coins_60", userId, 1).orderNum;
        tap("app://recharge?payType=24");
        own(BillingClientImpl.last, "inapp", purchase("GPA.11", "coins_60", "t11", ",\"obfuscatedAccountId\":\"" + orderNum + "\""));
        assertEquals("充值成功，到賬60看點", toast());
        assertEquals(orderNum, server.lastRequest("602").getJSONObject("pri").getJSONArray("orders")
                .getJSONObject(0).getString("orderNum"));
    }

    @Test
    public void aVerifiedSubscriptionMakesTheUserAVipAtTheNextStartUp() throws Exception {
        // Run before and after the subscription buy, the service_type 1 start-up moves the vip
        // value from 0 to 1.
        Robolectric.buildIntentService(DzIntentService.class, new Intent(app, DzIntentService.class).putExtra("service_type", 1))
                .create().handleIntent();
        assertEquals(0, UserPrefs.getInstance(app).getInt("dz.sp.is.vip"));
        assertEquals(200, buy("4", "vip_month", purchase("GPA.12", "vip_month", "s12", "")).code);
        Robolectric.buildIntentService(DzIntentService.class, new Intent(app, DzIntentService.class).putExtra("service_type", 1))
                .create().handleIntent();
        assertEquals(1, UserPrefs.getInstance(app).getInt("dz.sp.is.vip"));
        assertTrue(UserPrefs.getInstance(app).isSuperVip());
    }

    @Test
    public void orderFailureOffersRetryAndCancelReportsTheFailure() throws Exception {
        start("23", "1", "no_such_product");
        // An unknown sku makes ordering fail and shows a dialog; its negative button orders again,
        // so 601 is posted twice and a new dialog replaces the first.
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("溫馨提示", shadowOf(dialog).getTitle().toString());
        assertEquals("下訂單失敗", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals(2, server.received().stream().filter(r -> r.startsWith("POST /601")).count());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportData end = reports.get(reports.size() - 1);
        assertEquals(400, end.code);
        assertEquals("20", end.params.get("err_code"));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void anUnfinishedOrPendingPurchaseStopsTheBuy() throws Exception {
        RechargeController unfinished = start("23", "1", "coins_60");
        // An owned, unfinished coins_60 purchase stops a new buy (err 42), and a purchase whose
        // extra purchaseState is 2 stops it as pending (err 47); neither reaches 602.
        own(play(unfinished), "inapp", purchase("GPA.8", "coins_60", "t8", ""));
        assertEquals("42", end().params.get("err_code"));

        assertEquals("47", buy("1", "coins_60", purchase("GPA.9", "coins_60", "t9", ",\"purchaseState\":2")).params.get("err_code"));
        assertEquals(null, server.lastRequest("602"));
    }

    @Test
    public void restoreConsumesAPurchaseTheServerHasVerifiedBefore() throws Exception {
        // An order id already in OrderStore counts as verified, so restore consumes the purchase
        // without asking the server.
        OrderStore.getInstance(activity).save("GPA.10");
        RechargeController restore = start("26", "1", null);
        own(play(restore), "inapp", purchase("GPA.10", "coins_60", "t10", ""));
        ReportData end = end();
        assertEquals("58", end.params.get("err_code"));
        assertEquals("服务端已确认过订单,消耗成功", end.params.get("errdes"));
        assertTrue(play(restore).purchases.get("inapp").isEmpty());
        assertEquals(null, server.lastRequest("602"));

        // A subscription that the server has verified is acknowledged, whatever the helper's mode.
        OrderStore.getInstance(activity).save("GPA.13");
        Purchase vip = purchase("GPA.13", "vip_month", "s13", "");
        own(play(start("26", "1", null)), "subs", vip);
        assertEquals("服务端已确认过订单,消耗成功", end().params.get("errdes"));
        assertTrue(vip.isAcknowledged());
    }

    @Test
    public void startNeedsParamsAPayTypeAndAClient() throws Exception {
        // Null params and pay type 99 each end at once with a report; later, a helper with no
        // billing client answers connectBilling through onResult with errorType 41.
        new RechargeController(activity, reports::add, null, null).startPay(false);
        start("99", "1", "coins_60");
        assertEquals("充值參數不能為空", reports.get(0).params.get("errdes"));
        assertEquals("暂不支持，请选择其他充值方式", reports.get(1).params.get("errdes"));
        assertEquals("23", reports.get(1).params.get("err_code"));

        List<PublicResBean> results = new ArrayList<>();
        GooglePayHelper helper = new GooglePayHelper(activity, "23", 1, new PayCallback() {
            @Override
            public void onPayResult(ReportData data) {
            }

            @Override
            public void onResult(PublicResBean result) {
                results.add(result);
            }
        });
        helper.billingClient = null;
        helper.connectBilling(null);
        assertEquals(41, results.get(0).errorType);
    }

    @Test
    public void localPricesOfOneTimeProductsAndSubscriptions() throws Exception {
        // The client is given prices for one inapp and one subs product; querySkuDetails sends one
        // list, in the order asked, holding sku, type, formatted price, currency and the amount in
        // micros.
        GooglePayHelper helper = new GooglePayHelper(activity, "23", 1, reports::add);
        BillingClientImpl play = (BillingClientImpl) helper.billingClient;
        play.products.put("coins_60", new ProductDetails("coins_60", "inapp", new PricingPhase("US$0.99", "USD", 990000)));
        play.products.put("vip_month", new ProductDetails("vip_month", "subs", new PricingPhase("US$4.99", "USD", 4990000)));
        List<List<OrderBeanGooglePay>> rows = new ArrayList<>();
        helper.querySkuDetails(List.of("coins_60", "vip_month"), rows::add);
        settle(() -> !rows.isEmpty());
        assertEquals(2, rows.get(0).size());
        assertEquals("coins_60 inapp US$0.99 USD 990000", row(rows.get(0).get(0)));
        assertEquals("vip_month subs US$4.99 USD 4990000", row(rows.get(0).get(1)));
    }

    /**
     * Joins the fields with spaces so one assertEquals can check a whole row.
     */
    static String row(OrderBeanGooglePay bean) {
        return bean.orderId + " " + bean.productType + " " + bean.price + " " + bean.currency + " " + bean.amount;
    }
}
