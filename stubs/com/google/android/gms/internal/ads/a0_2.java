// Stand-in for the Google Mobile Ads SDK's key message (version and key bytes), built by ads.core.ProtoBuilder.
package com.google.android.gms.internal.ads;

import ads.core.ProtoMessage;

public final class a0_2 extends ProtoMessage {
    private static final a0_2 DEFAULT_INSTANCE = new a0_2();

    static {
        DEFAULT_INSTANCE.frozen = true;
    }

    public int version;
    public zzgoe keyValue = zzgoe.EMPTY;

    /** The frozen default message. */
    public static a0_2 jjs() {
        return DEFAULT_INSTANCE;
    }

    public static void wre(a0_2 message, int version) {
        message.version = version;
    }

    public static void Oja(a0_2 message, zzgoe keyValue) {
        message.keyValue = keyValue;
    }

    @Override
    public a0_2 copy() {
        a0_2 copy = new a0_2();
        copy.version = version;
        copy.keyValue = keyValue;
        return copy;
    }
}
