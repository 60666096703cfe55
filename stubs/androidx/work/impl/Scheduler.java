// Stand-in for WorkManager's Scheduler: runs the work handed to it and stops cancelled work.
package androidx.work.impl;

import java.util.List;

public interface Scheduler {
    void schedule(List<String> ids);

    void cancel(String id);
}
