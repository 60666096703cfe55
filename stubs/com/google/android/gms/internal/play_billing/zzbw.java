// Stand-in for Guava's ImmutableList in the Play Billing Library.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzbw {
    /** The empty list. */
    public static List zzk() {
        return Collections.emptyList();
    }
}
