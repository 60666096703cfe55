package request;

import android.content.Context;

import com.dzorder.bean.OrderBeanGooglePay;
import com.dzorder.bean.OrderNotifyBeanInfo;

import java.util.ArrayList;

/**
 * The app server's order calls: create an order, and notify the purchases made for orders.
 */
public class OrderRequestHelper {
    private final Context context;

    private OrderRequestHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static OrderRequestHelper getInstance(Context context) {
        return new OrderRequestHelper(context);
    }

    public OrderBeanGooglePay createOrder(String appId, String payParams, String userInfo, int payWayType) throws Exception {
        throw new UnsupportedOperationException("TODO server");
    }

    public OrderNotifyBeanInfo notifyOrder(String appId, int type, ArrayList orders, int source, int payWayType) throws Exception {
        throw new UnsupportedOperationException("TODO server");
    }
}
