package app.recharge;

import java.util.HashMap;

import pay.OrderListener;
import pay.PayCallback;

/**
 * A pay channel as the controller drives it.
 */
public abstract class AbstractPayHelper {

    /**
     * Creates the order with the server and pays it.
     */
    public abstract void createOrder(String payParams, String userInfo, HashMap params, OrderListener listener);

    /**
     * Restores unfinished purchases: notifies or consumes the first one found.
     */
    public void init(PayCallback callback) {
        collectInappPurchases(callback);
    }

    public abstract void collectInappPurchases(OrderListener listener);

    public abstract void disconnect();
}
