// Stand-in for the Google Mobile Ads SDK's signal-service provider.
package ads.core;

public final class SignalServiceFactory implements ValueSource {
    private final Object service;

    public SignalServiceFactory(Object service) {
        this.service = service;
    }

    @Override
    public Object get() {
        return service;
    }
}
