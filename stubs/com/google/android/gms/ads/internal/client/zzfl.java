// Stand-in for a Google Mobile Ads SDK option parcel that the lite ad manager ignores.
package com.google.android.gms.ads.internal.client;

public final class zzfl {}
