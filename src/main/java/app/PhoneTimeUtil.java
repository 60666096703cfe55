package app;

import java.util.TimeZone;

/**
 * The phone's clock, which the server compares with its own.
 */
public final class PhoneTimeUtil {

    private PhoneTimeUtil() {
    }

    /** Milliseconds since the epoch by the phone's clock. */
    public static String getPhoneTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
