package request;

import android.content.Context;

import com.dzorder.bean.OrderBeanGooglePay;
import com.dzorder.bean.OrderNotifyBeanInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiRequest;

/**
 * The app server's order calls: 601 creates an order for what to buy, 602 hands it the purchases
 * made for orders to verify. Both block, so they run off the main thread.
 */
public class OrderRequestHelper {
    private final Context context;

    private OrderRequestHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static OrderRequestHelper getInstance(Context context) {
        return new OrderRequestHelper(context);
    }

    /**
     * The order with its number and the Play product to buy (and, for a subscription, the one it
     * replaces).
     */
    public OrderBeanGooglePay createOrder(String appId, String payParams, String userInfo, int payWayType) throws Exception {
        HashMap<String, Object> pri = new HashMap<>();
        pri.put("appId", appId);
        pri.put("payParams", payParams);
        pri.put("userInfo", userInfo);
        pri.put("payWayType", String.valueOf(payWayType));
        return new OrderBeanGooglePay().parseJSON(post("601", pri));
    }

    /**
     * @param orders each {orderNum, result, resultInfo: the purchase JSON, dataSignature}
     */
    public OrderNotifyBeanInfo notifyOrder(String appId, int type, ArrayList orders, int source, int payWayType) throws Exception {
        HashMap<String, Object> pri = new HashMap<>();
        pri.put("appId", appId);
        pri.put("type", String.valueOf(type));
        pri.put("orders", orders);
        pri.put("source", String.valueOf(source));
        pri.put("payWayType", String.valueOf(payWayType));
        return new OrderNotifyBeanInfo().parseJSON(post("602", pri));
    }

    private JSONObject post(String code, HashMap<String, Object> pri) throws Exception {
        HashMap<String, Object> root = new HashMap<>();
        root.put("pub", ApiRequest.buildPublicParams(false));
        root.put("pri", pri);
        return new JSONObject(new ApiRequest(context).postRequest(code, root, true));
    }
}
