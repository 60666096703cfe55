// Stand-in for protobuf-lite's CodedOutputStream.OutOfSpaceException in the Play Billing Library.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/**
 * Messages are worded unlike protobuf's OutOfSpaceException messages.
 */
public class zzfa extends IOException {
    public zzfa(int position, int limit, int length, Throwable cause) {
        super("Out of space: position " + position + ", limit " + limit + ", length " + length, cause);
    }

    public zzfa(Throwable cause) {
        super("Out of space in the output array", cause);
    }
}
