// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class AlternateHandleLog extends GeneratedMessageLite {
    private static final AlternateHandleLog DEFAULT = new AlternateHandleLog();

    public static AlternateHandleLog getDefaultInstance() {
        return DEFAULT;
    }
}
