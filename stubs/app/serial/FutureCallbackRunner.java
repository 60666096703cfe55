// Stand-in for Guava's Futures.CallbackListener in the Play Billing Library: hands a done future's outcome to a callback.
package app.serial;

import java.util.concurrent.ExecutionException;

public final class FutureCallbackRunner implements Runnable {
    private final ListenableFuture future;
    private final FutureCallback callback;

    public FutureCallbackRunner(ListenableFuture future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Throwable failure = future instanceof ExceptionSource ? FailureExtractor.getFailure((ExceptionSource) future) : null;
        if (failure != null) {
            callback.onFailure(failure);
            return;
        }
        Object result;
        try {
            // Unlike Guava's getDone, this stub does not check that the future is done and waits
            // interruptibly, so an InterruptedException goes to onFailure.
            result = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(result);
    }
}
