// Stand-in for the Play Billing Library's top-level log event message.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class O0I_2 extends ProtoMessage {
    private static final O0I_2 DEFAULT = new O0I_2();

    public static O0I_2 skg() {
        return DEFAULT;
    }

    public static void iij(O0I_2 message, yu0_2 hashing) {
        message.set(1, hashing);
    }

    public static void plp(O0I_2 message, aww_2 call) {
        message.set(2, call);
    }

    public static void O01(O0I_2 message, jjs_2 list) {
        message.set(3, list);
    }

    public static void opa(O0I_2 message, iij_2 field) {
        message.set(4, field);
    }

    public static void Ops(O0I_2 message, opa_2 field) {
        message.set(5, field);
    }

    public static void yu0(O0I_2 message, plb_2 field) {
        message.set(6, field);
    }
}
