// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class Ohw_2 extends ProtoMessage {
    private static final Ohw_2 DEFAULT = new Ohw_2();

    public static Ohw_2 yu0() {
        return DEFAULT;
    }
}
