// Stand-in for the Google Mobile Ads SDK's module that carries the container a banner renders into.
package ads.core;

import android.view.ViewGroup;

public final class ViewModule {
    public final ViewGroup container;

    public ViewModule(ViewGroup container) {
        this.container = container;
    }
}
