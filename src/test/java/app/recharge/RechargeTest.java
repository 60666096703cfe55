package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.dzorder.bean.OrderBeanGooglePay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import billing.Purchase.PricingPhase;
import billing.internal.BillingClientImpl;
import billing.internal.IO_2;
import pay.PayCache;
import pay.ReportData;
import store.OrderStore;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private Activity activity;
    private final List<ReportData> reports = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayCache.recentGPAId = null;
    }

    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Purchase purchase(String orderId, String productId, String token) throws Exception {
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId + "\",\"purchaseToken\":\""
                + token + "\",\"purchaseState\":1}", "sig-" + token);
    }

    private RechargeController start(String payType, String payWayType, String payParams) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ReportData.KEY_ORDER_ID, payType);
        params.put("pay_way_type", payWayType);
        params.put(ReportData.KEY_PAY_PARAMS, payParams);
        RechargeController controller = new RechargeController(activity, reports::add, params, null);
        controller.startPay(false);
        return controller;
    }

    private static BillingClientImpl play(RechargeController controller) {
        return (BillingClientImpl) ((GooglePayHelper) controller.getPayment()).billingClient;
    }

    private ReportData end() throws InterruptedException {
        settle(() -> !reports.isEmpty() && reports.get(reports.size() - 1).code != 309);
        return reports.get(reports.size() - 1);
    }

    @Test
    public void restoreWithoutPurchasesEndsWithError43() throws Exception {
        start("24", "1", null);
        ReportData end = end();
        assertEquals(400, end.code);
        assertEquals("43", end.params.get("err_code"));
        assertEquals("没有需要恢复购买的订单2", end.params.get("errdes"));
    }

    @Test
    public void restoreConsumesAPurchaseTheServerHasVerified() throws Exception {
        OrderStore.getInstance(activity).save("GPA.1");
        RechargeController controller = start("26", "1", null);
        BillingClientImpl play = play(controller);
        play.purchases.put("inapp", new java.util.concurrent.CopyOnWriteArrayList<>(List.of(purchase("GPA.1", "coins_60", "t1"))));
        ReportData end = end();
        assertEquals("58", end.params.get("err_code"));
        assertEquals("服务端已确认过订单,消耗成功", end.params.get("errdes"));
        assertTrue(play.purchases.get("inapp").isEmpty());
    }

    @Test
    public void localPricesOfOneTimeProductsAndSubscriptions() throws Exception {
        GooglePayHelper helper = new GooglePayHelper(activity, "23", 1, reports::add);
        BillingClientImpl play = (BillingClientImpl) helper.billingClient;
        play.products.put("coins_60", new IO_2("coins_60", "inapp", new PricingPhase("US$0.99", "USD", 990000)));
        play.products.put("vip_month", new IO_2("vip_month", "subs", new PricingPhase("US$4.99", "USD", 4990000)));
        List<List<OrderBeanGooglePay>> rows = new ArrayList<>();
        helper.querySkuDetails(List.of("coins_60", "vip_month"), rows::add);
        settle(() -> !rows.isEmpty());
        List<OrderBeanGooglePay> prices = rows.get(0);
        assertEquals(2, prices.size());
        assertEquals("coins_60 inapp US$0.99 USD 990000", row(prices.get(0)));
        assertEquals("vip_month subs US$4.99 USD 4990000", row(prices.get(1)));
    }

    private static String row(OrderBeanGooglePay bean) {
        return bean.orderId + " " + bean.productType + " " + bean.price + " " + bean.currency + " " + bean.amount;
    }
}
