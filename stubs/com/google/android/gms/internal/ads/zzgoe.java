// Stand-in for the Google Mobile Ads SDK's copy of protobuf's ByteString: immutable bytes.
package com.google.android.gms.internal.ads;

public final class zzgoe {
    public static final zzgoe EMPTY = new zzgoe(new byte[0]);

    private final byte[] bytes;

    public zzgoe(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
