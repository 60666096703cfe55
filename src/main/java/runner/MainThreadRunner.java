package runner;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off and on the main thread: execute() on a background pool (callers do blocking
 * network and file work there), runOnMain() on the main thread, at once when already on it.
 */
public final class MainThreadRunner {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private MainThreadRunner() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
