// Stand-in for WorkManager's Configuration: how much enqueued work is handed to the schedulers at once.
package androidx.work;

public final class Configuration {
    private final int maxSchedulerLimit;

    public Configuration(int maxSchedulerLimit) {
        this.maxSchedulerLimit = maxSchedulerLimit;
    }

    public int getMaxSchedulerLimit() {
        return maxSchedulerLimit;
    }
}
