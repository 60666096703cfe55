// Stand-in for the Google Mobile Ads SDK's request spec builder.
package ads.core;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

public final class AdRequestBuilder {
    private zzq adSize;
    private String adUnitId;
    private zzl request;

    public void setAdSize(zzq adSize) {
        this.adSize = adSize;
    }

    public zzq getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRequest(zzl request) {
        this.request = request;
    }

    public AdRequestSpec build() {
        return new AdRequestSpec(adSize, adUnitId, request);
    }
}
