// Plain stand-in for the ad network behind the Google Mobile Ads SDK's load task: it answers on the main looper with a placeholder banner.
package ads.core;

import android.widget.TextView;

import core.MainThread;

public final class AdLoadTask {
    private final RequestModule request;
    private final ViewModule view;

    public AdLoadTask(RequestModule request, ViewModule view) {
        this.request = request;
        this.view = view;
    }

    public AdRequestSpec defaultInput() {
        return request.spec;
    }

    /** Pending until the main looper runs; then the banner is in the container and the result holds it. */
    public AsyncResult load(AdRequestSpec spec) {
        SettableResult result = new SettableResult();
        MainThread.handler.post(() -> {
            TextView ad = new TextView(request.context);
            ad.setText("Ad");
            view.container.removeAllViews();
            view.container.addView(ad);
            result.complete(ad);
        });
        return result;
    }
}
