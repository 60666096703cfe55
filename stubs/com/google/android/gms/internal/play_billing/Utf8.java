// Stand-in for protobuf-lite's Utf8 encoder in the Play Billing Library.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class Utf8 {
    /**
     * Encodes text as UTF-8 into buffer from offset and returns the end offset; when it needs more
     * than length bytes it throws ArrayIndexOutOfBoundsException. A lone surrogate becomes '?'.
     */
    public static int encode(String text, byte[] buffer, int offset, int length) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > length) {
            throw new ArrayIndexOutOfBoundsException("No room for " + bytes.length + " bytes at " + offset);
        }
        System.arraycopy(bytes, 0, buffer, offset, bytes.length);
        return offset + bytes.length;
    }

    /** The length of text in UTF-8. */
    public static int encodedLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
