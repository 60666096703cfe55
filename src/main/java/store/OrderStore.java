/*
 * Stores pay order bookkeeping in the private "pay_orders" preferences file: one string key and
 * two string-set keys. Each getInstance call builds a new wrapper over the same file, so instances
 * share all state through preferences. Writes go through apply, which returns before the disk
 * write finishes.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Orders kept in preferences: the last order number, the Google order ids the server has
 * verified, and the order numbers whose purchase flow failed.
 */
public class OrderStore {
    private static final String LAST_ORDER_NUM = "last.order.num";
    private static final String VERIFIED = "verified.google.orders";
    private static final String FAILED = "failed.orders";

    private final SharedPreferences prefs;

    private OrderStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("pay_orders", Context.MODE_PRIVATE);
    }

    public static OrderStore getInstance(Context context) {
        return new OrderStore(context);
    }

    public String getLastOrderNum() {
        // Gives an empty string when no order number has been stored yet.
        return prefs.getString(LAST_ORDER_NUM, "");
    }

    public void setLastOrderNum(String orderNum) {
        prefs.edit().putString(LAST_ORDER_NUM, orderNum).apply();
    }

    public boolean contains(String googleOrderId) {
        return prefs.getStringSet(VERIFIED, new HashSet<>()).contains(googleOrderId);
    }

    public void save(String googleOrderId) {
        add(VERIFIED, googleOrderId);
    }

    public void recordFailedOrder(String orderNum) {
        add(FAILED, orderNum);
    }

    private void add(String key, String value) {
        // Copies the stored set before adding, because the set getStringSet returns must not be
        // changed in place; adding a value already present leaves the set as it was.
        Set<String> values = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        values.add(value);
        prefs.edit().putStringSet(key, values).apply();
    }
}
