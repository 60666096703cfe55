// Stand-in for the Google Mobile Ads SDK's copy of Guava's SettableFuture.
package ads.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class SettableResult extends CompletableFuture<Object> implements AsyncResult {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
