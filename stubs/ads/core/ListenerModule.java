// Stand-in for the Google Mobile Ads SDK's listener module: tells an event to its listeners on their executors.
package ads.core;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ListenerModule {
    public static final String LOAD = "load";
    public static final String FAILURE = "failure";

    public final Map<String, Map<Object, Executor>> listeners;

    public ListenerModule(Map<String, Map<Object, Executor>> listeners) {
        this.listeners = listeners;
    }

    public void notify(String event, Consumer<Object> call) {
        listeners.getOrDefault(event, Map.of())
                .forEach((listener, executor) -> executor.execute(() -> call.accept(listener)));
    }
}
