// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's ExoPlaybackException (renderer errors).
package com.google.android.gms.internal.ads;

import ads.core.Format;

public final class zzih extends Exception {
    public final Format format;
    public final boolean recoverable;
    public final int errorCode;

    public zzih(Throwable cause, Format format, boolean recoverable, int errorCode) {
        super(cause);
        this.format = format;
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }
}
