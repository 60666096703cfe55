// Stand-in for the Google Mobile Ads SDK's shared executors.
package ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AdBackground");
        thread.setDaemon(true);
        return thread;
    });

    public static final AdExecutor BACKGROUND = POOL::execute;

    private AdExecutors() {}
}
