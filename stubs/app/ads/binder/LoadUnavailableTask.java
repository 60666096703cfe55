// Stand-in for the Google Mobile Ads SDK's ads-lite task that tells the listener a load could not start.
package app.ads.binder;

import core.Logger;

public final class LoadUnavailableTask implements Runnable {
    /** The invalid-request error code of the ads API. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final LiteAdManager manager;

    public LoadUnavailableTask(LiteAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdListener listener = manager.adListener;
        if (listener == null) {
            return;
        }
        try {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        } catch (RuntimeException e) {
            Logger.warn("Could not notify onAdFailedToLoad event: " + e);
        }
    }
}
