// Stand-in for a Play Billing Library log message without fields.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class Ops_2 extends ProtoMessage {
    private static final Ops_2 DEFAULT = new Ops_2();

    public static Ops_2 yu0() {
        return DEFAULT;
    }
}
