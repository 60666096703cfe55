// Stand-in for the Play Billing Library's log message of one call: type, field, number, options, chunk.
package com.google.android.gms.internal.play_billing;

import app.serial.ProtoMessage;

public final class aww_2 extends ProtoMessage {
    private static final aww_2 DEFAULT = new aww_2();

    public static aww_2 skg() {
        return DEFAULT;
    }

    public static void plp(aww_2 message, zzjk type) {
        message.set(1, type);
    }

    public static void opa(aww_2 message, O01_2 field) {
        message.set(2, field);
    }

    public static void yu0(aww_2 message, int number) {
        message.set(3, number);
    }

    public static void Ops(aww_2 message, O0l_2 options) {
        message.set(4, options);
    }

    public static void O01(aww_2 message, sah_2 chunk) {
        message.set(5, chunk);
    }
}
