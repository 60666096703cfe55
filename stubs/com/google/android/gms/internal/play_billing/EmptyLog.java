// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class EmptyLog extends ProtoMessage {
    private static final EmptyLog DEFAULT = new EmptyLog();

    public static EmptyLog getDefaultInstance() {
        return DEFAULT;
    }
}
