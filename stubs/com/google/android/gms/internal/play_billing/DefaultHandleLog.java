// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class DefaultHandleLog extends GeneratedMessageLite {
    private static final DefaultHandleLog DEFAULT = new DefaultHandleLog();

    public static DefaultHandleLog getDefaultInstance() {
        return DEFAULT;
    }
}
