// Stand-in for WorkManager's Schedulers: hands the enqueued work to every scheduler.
package work;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkFinisher {
    private WorkFinisher() {
    }

    public static void schedule(Configuration configuration, WorkDatabase workDatabase, List<ExecutionListener> listeners) {
        List<String> ids = workDatabase.workSpecDao().getEligibleIdsForScheduling(configuration.getMaxSchedulerLimit());
        if (!ids.isEmpty()) {
            for (ExecutionListener listener : listeners) {
                listener.schedule(ids);
            }
        }
    }
}
