/*
 * Base for readers of encoded input that holds a nesting limit, a size cap and an end flag, and
 * offers zigzag decoding. newInstance builds an array-backed reader and at once pushes a limit of
 * the whole length, rethrowing a zzkb failure as IllegalArgumentException.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzkb;

public abstract class CodedReader {
    public volatile static int DEFAULT_RECURSION_LIMIT;
    public int recursionLimit;
    public int sizeLimit;
    public boolean ended;

    public static CodedReader newInstance(byte[] bytes, int offset, int length, boolean sharedNio) {
        ArrayCodedReader reader = new ArrayCodedReader(bytes, offset, length, false, null);
        try {
            reader.pushLimit(length);
        } catch (zzkb e) {
            throw new IllegalArgumentException(e);
        }
        return reader;
    }

    public abstract int getBytesUntilLimit();

    public abstract int pushLimit(int i) throws zzkb;

    public CodedReader() {
        recursionLimit = DEFAULT_RECURSION_LIMIT;
        sizeLimit = Integer.MAX_VALUE;
        ended = false;
    }

    public static long decodeZigZag64(long n) {
        // Zigzag maps 0,1,2,3 back to 0,-1,1,-2; for n=3, 3>>>1 is 1, -(3&1) is -1 (all ones), and
        // 1 ^ -1 is -2.
        return (n >>> 1) ^ -(n & 1L);
    }

    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    static {
        // Each reader copies this default in its constructor, so changing it affects only readers
        // created afterwards.
        DEFAULT_RECURSION_LIMIT = 100;
    }
}
