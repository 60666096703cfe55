// Stand-in for a Google Mobile Ads SDK overlay type that the ad web view only passes on.
package com.google.android.gms.ads.internal.overlay;

public interface qbxsdq_2 {}
