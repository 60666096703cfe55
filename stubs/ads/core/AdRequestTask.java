// Stand-in for the Google Mobile Ads SDK's ad request task, built by RequestFactory.
package ads.core;

public final class AdRequestTask {
    public final RequestHandler handler;
    public final Object signalService;
    public final AdRequestSpec spec;
    public final String trackingId;
    public final String label;

    public AdRequestTask(RequestHandler handler, Object signalService, AdRequestSpec spec,
            String trackingId, String label) {
        this.handler = handler;
        this.signalService = signalService;
        this.spec = spec;
        this.trackingId = trackingId;
        this.label = label;
    }
}
