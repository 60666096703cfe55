// Stand-in for protobuf-lite's ByteString in the Play Billing Library: immutable bytes.
package com.google.android.gms.internal.play_billing;

import app.serial.CodedOutputStream;

public final class zzev {
    private final byte[] bytes;

    public zzev(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The number of bytes. */
    public int zze() {
        return bytes.length;
    }

    /** The byte at index. */
    public byte zzb(int index) {
        return bytes[index];
    }

    /** Writes the bytes to output as they are. */
    public void zzg(CodedOutputStream output) throws zzfa {
        output.writeRawBytes(bytes, 0, bytes.length);
    }
}
