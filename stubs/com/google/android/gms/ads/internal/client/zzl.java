// Stand-in for the Google Mobile Ads SDK's ad-request parcel: the fields the banner loader reads.
package com.google.android.gms.ads.internal.client;

public final class zzl {
    /** Asks for the request settings to be enabled. */
    public boolean b;

    /** The request id that the trace records. */
    public String m;
}
