// Stand-in for protobuf-lite's ByteString in Firebase measurement: immutable bytes.
package com.google.android.gms.internal.measurement;

import app.flags.Utf8Helper;

public final class zzij {
    private final byte[] bytes;

    public zzij(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    /** The bytes decoded as UTF-8. */
    public String zzc() {
        return Utf8Helper.decodeUtf8(bytes);
    }

    /** Whether the bytes are valid UTF-8. */
    public boolean zzd() {
        return Utf8Helper.isValidUtf8(bytes);
    }
}
