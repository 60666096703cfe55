// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioSink.InitializationException.
package com.google.android.gms.internal.ads;

public final class zzov extends Exception {
    /** Whether a retry may succeed. */
    public final boolean zzb;

    public zzov(String message, boolean recoverable) {
        super(message);
        zzb = recoverable;
    }
}
