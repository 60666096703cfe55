// Stand-in for the Google Mobile Ads SDK's root ad component: the shared parts a banner loader uses.
package ads.core;

public class AdComponents {
    private final BannerGate bannerGate = new BannerGate();
    private final MediaHelper mediaHelper = new MediaHelper();
    private final RequestSettings requestSettings = new RequestSettings();

    public BannerGate getBannerGate() {
        return bannerGate;
    }

    public MediaHelper getMediaHelper() {
        return mediaHelper;
    }

    public RequestSettings getRequestSettings() {
        return requestSettings;
    }

    public BannerComponentBuilder newBannerComponentBuilder() {
        return new BannerComponentBuilder();
    }
}
