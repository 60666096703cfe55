// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecUtil.DecoderQueryException.
package com.google.android.gms.internal.ads;

public final class zzsf extends Exception {
    public zzsf(Throwable cause) {
        super(cause);
    }
}
