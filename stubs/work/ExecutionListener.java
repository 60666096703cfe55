// Stand-in for WorkManager's Scheduler: runs the work handed to it and stops cancelled work.
package work;

import java.util.List;

public interface ExecutionListener {
    void schedule(List<String> ids);

    void cancel(String id);
}
