// Stand-in for the Google Mobile Ads SDK's copy of Guava's Futures.addCallback.
package ads.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AsyncResults {
    private AsyncResults() {}

    /** Runs the callback on the executor once the result is done. */
    public static void addCallback(AsyncResult result, AsyncCallback callback, Executor executor) {
        result.addListener(() -> {
            Object value;
            try {
                value = result.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (InterruptedException | RuntimeException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }
}
