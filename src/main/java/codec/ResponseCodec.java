package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * The app server's reply encoding: the JSON text of a reply, Base64-encoded as UTF-8 bytes.
 * Text that is not Base64 (a reply that is already plain JSON, an HTML page put in the way by a
 * network) is returned as it is, so decoding twice is harmless and such pages still reach the
 * caller.
 */
public final class ResponseCodec {

    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=\\s]+");

    private ResponseCodec() {
    }

    public static String decode(String text, int flags) {
        if (text == null || !BASE64.matcher(text).matches()) {
            return text;
        }
        try {
            return new String(Base64.decode(text, flags), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
