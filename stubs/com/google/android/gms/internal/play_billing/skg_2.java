// Stand-in for the Play Billing Library's log message of one detail: text, label, failure reason, count, length, order.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class skg_2 extends ProtoMessage {
    private static final skg_2 DEFAULT = new skg_2();

    public static skg_2 skg() {
        return DEFAULT;
    }

    public static void iij(skg_2 message, String text) {
        message.set(1, text);
    }

    public static void plp(skg_2 message, String label) {
        message.set(2, label);
    }

    public static void O01(skg_2 message, zzjd kind) {
        message.set(3, kind);
    }

    public static void opa(skg_2 message, int count) {
        message.set(4, count);
    }

    public static void Ops(skg_2 message, int length) {
        message.set(5, length);
    }

    public static void yu0(skg_2 message, int order) {
        message.set(6, order);
    }
}
