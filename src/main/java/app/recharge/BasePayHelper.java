package app.recharge;

import android.content.Context;

import com.dzorder.bean.OrderBeanGooglePay;
import com.dzorder.bean.PublicResBean;
import com.tormedex.lib.utils.ALog;

import java.util.HashMap;

import pay.PayCallback;
import request.OrderRequestHelper;
import store.OrderStore;

/**
 * What every pay channel shares: its channel id, the pay way, the callback it reports to, and the
 * order made with the server.
 */
public abstract class BasePayHelper extends AbstractPayHelper {
    public Context context;
    public String appId;
    public int payWayType;
    public PayCallback payCallback;

    public BasePayHelper(Context context, String appId, int payWayType, PayCallback payCallback) {
        this.context = context;
        this.appId = appId;
        this.payWayType = payWayType;
        this.payCallback = payCallback;
    }

    /**
     * Creates the order with the server; blocking, so it runs off the main thread.
     */
    public PublicResBean buildOrder(String payParams, String userInfo, HashMap params) throws Exception {
        return OrderRequestHelper.getInstance(context).createOrder(appId, payParams, userInfo, payWayType);
    }

    /**
     * Keeps the order number, for a purchase that comes back without it.
     */
    public void saveOrderInfo(OrderBeanGooglePay order, HashMap params) {
        OrderStore.getInstance(context).setLastOrderNum(order.orderNum);
    }

    public void logMessage(String message) {
        ALog.d("PayHelper:: " + message);
    }
}
