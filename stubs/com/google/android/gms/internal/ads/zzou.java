// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioSink.ConfigurationException.
package com.google.android.gms.internal.ads;

import ads.core.Format;

public final class zzou extends Exception {
    public final Format zza;

    public zzou(String message, Format format) {
        super(message);
        zza = format;
    }
}
