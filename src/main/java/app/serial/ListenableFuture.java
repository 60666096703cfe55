/*
 * Future extended with a method that takes a listener Runnable and an Executor.
 */
package app.serial;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
   void addListener(Runnable listener, Executor executor);
}
