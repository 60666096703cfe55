// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class Il_2 extends ProtoMessage {
    private static final Il_2 DEFAULT = new Il_2();

    public static Il_2 yu0() {
        return DEFAULT;
    }
}
