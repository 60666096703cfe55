// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class EmptyLog extends GeneratedMessageLite {
    private static final EmptyLog DEFAULT = new EmptyLog();

    public static EmptyLog getDefaultInstance() {
        return DEFAULT;
    }
}
