// Stand-in for the Play Billing Library's internal logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class BillingHelper {
    /** Logs a warning. */
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
