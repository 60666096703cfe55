// Stand-in for the Play Billing Library's internal logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class qbxsdq_2 {
    /** Logs a warning. */
    public static void ll(String tag, String message) {
        Log.w(tag, message);
    }
}
