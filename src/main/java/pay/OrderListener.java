package pay;

/**
 * Handed to the pay helper with an order or a restore; the helper reports through its own
 * PayCallback.
 */
public interface OrderListener {
}
