// Stand-in for protobuf-lite's UnsafeUtil array store in the Play Billing Library.
package app.serial;

public final class UnsafeAccess {
    private static final long BYTE_ARRAY_BASE = PlatformMemory.UNSAFE.arrayBaseOffset(byte[].class);

    /** Stores without a bounds check; the caller has made sure index is inside the array. */
    public static void putByte(byte[] array, long index, byte value) {
        PlatformMemory.UNSAFE.putByte(array, BYTE_ARRAY_BASE + index, value);
    }
}
