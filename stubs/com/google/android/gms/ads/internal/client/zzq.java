// Stand-in for the Google Mobile Ads SDK's ad-size parcel: the field the banner size check reads.
package com.google.android.gms.ads.internal.client;

public final class zzq {
    /** A size that banners refuse (error 7) while LoaderFlags.SIZE_CHECK is on. */
    public boolean g;
}
