// Stand-in for WorkManager's Schedulers: hands the enqueued work to every scheduler.
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

public final class Schedulers {
    private Schedulers() {
    }

    public static void schedule(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // Unlike WorkManager, nothing marks these ids as scheduled, so later calls hand them out
        // again.
        List<String> ids = workDatabase.workSpecDao().getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());
        if (!ids.isEmpty()) {
            for (Scheduler scheduler : schedulers) {
                scheduler.schedule(ids);
            }
        }
    }
}
