// Stand-in for the Google Mobile Ads SDK's copy of Guava's ImmutableList factories.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzfsc {
    private zzfsc() {}

    public static List zzl() {
        return List.of();
    }

    public static List zzm(Object element) {
        return List.of(element);
    }
}
