// Stand-in for the Google Mobile Ads SDK's listener-set module: a listener set is (listener, executor) pairs.
package ads.core;

import java.util.Map;
import java.util.Set;

public final class ListenerSetModule {
    public static Set createListeners(ListenerSettings listener, AdExecutor executor) {
        return Set.of(Map.entry(listener, executor));
    }
}
