// Stand-in for the Google Mobile Ads SDK's module that carries the banner gate and request parameters.
package ads.core;

public final class GateModule {
    public final BannerGate gate;
    public final AdRequestParams params;

    public GateModule(BannerGate gate, AdRequestParams params) {
        this.gate = gate;
        this.params = params;
    }
}
