package pay;

/**
 * Pay state kept in memory for the process.
 */
public class PayCache {
    /**
     * The Google order id last handed to the server, so the same purchase is not notified twice.
     */
    public static String recentGPAId;
}
