// Stand-in for the Google Mobile Ads SDK's banner load completion: frees the loader and tells the listeners and the callback.
package ads.core;

import android.view.View;

import com.google.android.gms.ads.internal.client.zze;

public final class BannerLoadCallback implements AsyncCallback {
    private final BannerAdLoader loader;
    private final AdLoadCallback callback;
    private final BannerAdComponent component;

    /** The trace and lifecycle are the ad service's records; nothing here reads them back. */
    public BannerLoadCallback(BannerAdLoader loader, AdLoadCallback callback, AdTrace trace,
            RequestLifecycle lifecycle, BannerAdComponent component) {
        this.loader = loader;
        this.callback = callback;
        this.component = component;
    }

    @Override
    public void onSuccess(Object ad) {
        loader.pendingRequest = null;
        component.listeners.notify(ListenerModule.LOAD, l -> ((AdErrorListener) l).onAdLoaded());
        if (callback != null) {
            callback.onAdLoaded((View) ad);
        }
    }

    /** Error 0 is the ads API's internal error. */
    @Override
    public void onFailure(Throwable error) {
        loader.pendingRequest = null;
        zze adError = AdErrors.create(0, String.valueOf(error.getMessage()), null);
        component.listeners.notify(ListenerModule.FAILURE, l -> ((AdErrorListener) l).onAdFailed(adError));
        if (callback != null) {
            callback.onAdFailed(adError);
        }
    }
}
