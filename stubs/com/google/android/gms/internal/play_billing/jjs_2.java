// Stand-in for the Play Billing Library's log message of a list of details and a count.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class jjs_2 extends ProtoMessage {
    private static final jjs_2 DEFAULT = new jjs_2();

    public static jjs_2 aww() {
        return DEFAULT;
    }

    public static void skg(jjs_2 message, skg_2 item) {
        message.add(1, item);
    }

    public static void iij(jjs_2 message, long count) {
        message.set(2, count);
    }
}
