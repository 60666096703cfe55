// Stand-in for protobuf-lite's UnsafeUtil byte access through int words in the Play Billing Library.
package app.serial;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Reads and writes one byte by reading the aligned int word that holds it, in big-endian or
 * little-endian words.
 */
public final class PlatformMemory {
    static final Unsafe UNSAFE = unsafe();
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, bigEndianShift(offset));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, littleEndianShift(offset));
    }

    public static void putBooleanBigEndian(Object target, long offset, boolean value) {
        putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
    }

    public static void putBooleanLittleEndian(Object target, long offset, boolean value) {
        putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        return getByte(target, offset, bigEndianShift(offset)) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return getByte(target, offset, littleEndianShift(offset)) != 0;
    }

    private static int bigEndianShift(long offset) {
        return (~(int) offset & 3) << 3;
    }

    private static int littleEndianShift(long offset) {
        return ((int) offset & 3) << 3;
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        long word = offset & ~3L;
        int old = UNSAFE.getInt(target, word);
        UNSAFE.putInt(target, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    private static byte getByte(Object target, long offset, int shift) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift);
    }

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Unlike protobuf's UnsafeUtil, which leaves the handle null when it can't be read,
            // this stub throws, so loading this class fails.
            throw new IllegalStateException(e);
        }
    }
}
