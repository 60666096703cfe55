// Stand-in for WorkManager's Processor: runs each piece of work on its own thread until it ends or is stopped.
package androidx.work.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Processor {
    private final Map<String, Thread> running = new ConcurrentHashMap<>();

    public void startWork(String id, Runnable work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } finally {
                running.remove(id);
            }
        });
        running.put(id, thread);
        thread.start();
    }

    /** Interrupts the work's thread, if it is running. */
    public void stopWork(String id) {
        Thread thread = running.remove(id);
        if (thread != null) {
            thread.interrupt();
        }
    }
}
