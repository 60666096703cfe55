// Stand-in for the Google Mobile Ads SDK's listener module builder: each listener with its executor, by event.
package ads.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ListenerModuleBuilder {
    private final Map<String, Map<Object, Executor>> listeners = new HashMap<>();

    private void add(String event, Object listener, Executor executor) {
        listeners.computeIfAbsent(event, e -> new LinkedHashMap<>()).put(listener, executor);
    }

    public void addLoadListener(Object listener, Executor executor) {
        add(ListenerModule.LOAD, listener, executor);
    }

    public void addFailureListener(Object listener, Executor executor) {
        add(ListenerModule.FAILURE, listener, executor);
    }

    public void addEventListener(Object listener, Executor executor) {
        add("event", listener, executor);
    }

    public void addImpressionListener(Object listener, Executor executor) {
        add("impression", listener, executor);
    }

    public void addOpenListener(Object listener, Executor executor) {
        add("open", listener, executor);
    }

    public void addCloseListener(Object listener, Executor executor) {
        add("close", listener, executor);
    }

    public void addClickListener(Object listener, Executor executor) {
        add("click", listener, executor);
    }

    public void addAppEventListener(Object listener, Executor executor) {
        add("appEvent", listener, executor);
    }

    public void addPaidListener(Object listener, Executor executor) {
        add("paid", listener, executor);
    }

    public ListenerModule build() {
        return new ListenerModule(listeners);
    }
}
