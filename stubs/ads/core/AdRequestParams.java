// Stand-in for the Google Mobile Ads SDK's per-view request parameters.
package ads.core;

public final class AdRequestParams {
    private final AdInfo adInfo;

    public AdRequestParams(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
