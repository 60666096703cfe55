// Stand-in for protobuf-lite's ByteSequence view of a ByteString in Firebase measurement.
package app.flags;

import com.google.android.gms.internal.measurement.zzij;

public final class ByteStringSequence implements ByteSequence {
    private final zzij bytes;

    public ByteStringSequence(zzij bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes.byteAt(index);
    }

    @Override
    public int size() {
        return bytes.size();
    }
}
