/*
 * Passes a caught exception on to ALog as a warning.
 */
package q1;

import com.tormedex.lib.utils.ALog;

public final class LogUtils {

    private LogUtils() {
    }

    public static void logException(Exception e) {
        ALog.printWarn(e);
    }
}
