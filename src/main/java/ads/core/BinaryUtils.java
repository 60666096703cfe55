/*
 * Groups static helpers for pixel-to-dp conversion, density checks, lowercase hex encoding and
 * decoding, null-or-empty strings and main-thread detection; only the hex methods share state, the
 * HEX_DIGITS table.
 */
package ads.core;

import android.os.Looper;
import android.util.DisplayMetrics;

public abstract class BinaryUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Example: 300 px at density 2.0 rounds to 150 dp. A zero density with positive px gives
     * Long.MAX_VALUE, so check isValidDensity first.
     */
    public static long pxToDp(double px, int noBorder, DisplayMetrics displayMetrics) {
        return Math.round(px / displayMetrics.density);
    }

    public static boolean isValidDensity(DisplayMetrics displayMetrics) {
        return displayMetrics != null && displayMetrics.density != 0;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            // Byte 0xA7 becomes 'a' from the high nibble, then '7' from the low one.
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexToBytes(String str) {
        int len = str.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("String must be of even-length");
        }
        byte[] bytes = new byte[len / 2];
        // Character.digit returns -1 for a non-hex character and the sum is stored as is, so only
        // an odd length throws; "4f" gives 0x4F.
        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] =
                    (byte)
                            ((Character.digit(str.charAt(i), 16) << 4)
                                    + Character.digit(str.charAt(i + 1), 16));
        }
        return bytes;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isMainThread() {
        // A thread with no looper gets null and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
