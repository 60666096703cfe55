// Stand-in for the Google Mobile Ads SDK's module that carries the app's ad listener.
package ads.core;

public final class CallbackModule {
    public final AdEventCallback callback;

    public CallbackModule(AdEventCallback callback) {
        this.callback = callback;
    }
}
