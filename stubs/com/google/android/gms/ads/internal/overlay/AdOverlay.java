// Stand-in for the Google Mobile Ads SDK's ad overlay, a type that the ad web view only passes on.
package com.google.android.gms.ads.internal.overlay;

public interface AdOverlay {}
