package utils;

public class PayUtils {

    /**
     * The pay type of a pay channel id ("23"), or -1 when the id is not a number.
     */
    public static int getPayType(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
