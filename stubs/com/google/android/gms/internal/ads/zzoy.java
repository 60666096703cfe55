// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioSink.WriteException.
package com.google.android.gms.internal.ads;

import ads.core.Format;

public final class zzoy extends Exception {
    /** Whether a retry may succeed. */
    public final boolean zzb;
    public final Format zzc;

    public zzoy(String message, boolean recoverable, Format format) {
        super(message);
        zzb = recoverable;
        zzc = format;
    }
}
