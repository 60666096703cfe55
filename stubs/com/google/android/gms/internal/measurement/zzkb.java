// Stand-in for protobuf-lite's InvalidProtocolBufferException in Firebase measurement.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzkb extends IOException {
    public zzkb(String message) {
        super(message);
    }
}
