// Stand-in for the Google Mobile Ads SDK's ad metadata type, which the ad web view only passes on.
package com.google.android.gms.internal.ads;

public interface zzbzx {}
