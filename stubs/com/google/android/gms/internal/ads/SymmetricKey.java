// Stand-in for the Google Mobile Ads SDK's copy of a Tink key message (version and key bytes), built by ads.core.ProtoBuilder.
package com.google.android.gms.internal.ads;

import ads.core.ProtoMessage;

public final class SymmetricKey extends ProtoMessage {
    private static final SymmetricKey DEFAULT_INSTANCE = new SymmetricKey();

    static {
        DEFAULT_INSTANCE.frozen = true;
    }

    public int version;
    public zzgoe keyValue = zzgoe.EMPTY;

    /** The frozen default message. */
    public static SymmetricKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public SymmetricKey copy() {
        SymmetricKey copy = new SymmetricKey();
        copy.version = version;
        copy.keyValue = keyValue;
        return copy;
    }
}
