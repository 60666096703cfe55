// Stand-in for the Google Mobile Ads SDK's banner event gate: its listeners and the current ad info.
package ads.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class BannerGate {
    public final Map<BannerEventListener, Executor> listeners = new ConcurrentHashMap<>();
    public volatile AdInfo adInfo;

    public void addListener(BannerEventListener listener, Executor executor) {
        listeners.put(listener, executor);
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
