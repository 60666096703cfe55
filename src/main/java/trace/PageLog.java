package trace;

import com.tormedex.lib.utils.ALog;

public final class PageLog {

    private PageLog() {
    }

    /** Logs a page coming to the front ("==> name") or leaving it (" <--name"). */
    public static void log(String msg) {
        ALog.logTag("PageLog", msg);
    }
}
