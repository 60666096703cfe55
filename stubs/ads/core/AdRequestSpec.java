// Stand-in for the Google Mobile Ads SDK's built request spec.
package ads.core;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

public final class AdRequestSpec {
    public final zzq adSize;
    public final String adUnitId;
    public final zzl request;

    public AdRequestSpec(zzq adSize, String adUnitId, zzl request) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.request = request;
    }
}
