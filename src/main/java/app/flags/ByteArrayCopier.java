/*
 * Copies length bytes starting at start into a new array of exactly that size.
 */
package app.flags;

public final class ByteArrayCopier implements ArrayCopier {
    @Override
    public final byte[] copyRange(byte[] src, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(src, start, out, 0, length);
        return out;
    }
}
