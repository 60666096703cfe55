// Stand-in for the Google Mobile Ads SDK's copy of Guava's ListenableFuture.
package ads.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface AsyncResult extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
