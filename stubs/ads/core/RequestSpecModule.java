// Stand-in for the Google Mobile Ads SDK's module providing the request spec.
package ads.core;

public final class RequestSpecModule implements ValueSource {
    private final AdRequestSpec spec;

    public RequestSpecModule(AdRequestSpec spec) {
        this.spec = spec;
    }

    public AdRequestSpec provideRequestSpec() {
        return spec;
    }

    @Override
    public Object get() {
        return provideRequestSpec();
    }
}
