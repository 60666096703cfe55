// Stand-in for the Google Mobile Ads SDK's copy of Guava's AggregateFutureState: the fields its atomic helper updates.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class AggregateFutureState {
    public volatile Set seenExceptions;
    public volatile int remaining;

    public AggregateFutureState(int remaining) {
        this.remaining = remaining;
    }
}
