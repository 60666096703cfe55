// Stand-in for the Google Mobile Ads SDK's copy of Guava's AggregateFutureState: the fields its atomic helper updates.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class instanceof__2 {
    public volatile Set seenExceptions;
    public volatile int remaining;

    public instanceof__2(int remaining) {
        this.remaining = remaining;
    }
}
