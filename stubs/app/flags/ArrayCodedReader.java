// Stand-in for protobuf-lite's array decoder in Firebase measurement: a reader over a byte array with pushed limits.
package app.flags;

import com.google.android.gms.internal.measurement.zzkb;

public final class ArrayCodedReader extends CodedReader {
    public final byte[] buffer;
    public final int start;
    public int position;
    public int currentLimit = Integer.MAX_VALUE;

    public ArrayCodedReader(byte[] buffer, int offset, int length, boolean immutable, Object marker) {
        this.buffer = buffer;
        this.start = offset;
        this.position = offset;
    }

    /** Bytes left before the current limit, or -1 when no limit is set. */
    @Override
    public int getBytesUntilLimit() {
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - (position - start);
    }

    /** Sets a limit byteLimit bytes ahead and returns the old one; it may not be negative or pass the old one. */
    @Override
    public int pushLimit(int byteLimit) throws zzkb {
        if (byteLimit < 0) throw new zzkb("Negative size: " + byteLimit);
        int limit = byteLimit + position - start;
        int old = currentLimit;
        if (limit > old) throw new zzkb("Limit " + limit + " passes the enclosing limit " + old);
        currentLimit = limit;
        return old;
    }
}
