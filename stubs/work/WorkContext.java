// Stand-in for WorkManager's WorkManagerImpl: the database, processor and schedulers that work operations use.
package work;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public class WorkContext {
    private final Configuration configuration;
    private final WorkDatabase workDatabase;
    private final Processor processor;
    private final List<ExecutionListener> listeners;

    public WorkContext(Configuration configuration, WorkDatabase workDatabase, Processor processor,
            List<ExecutionListener> listeners) {
        this.configuration = configuration;
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.listeners = listeners;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public WorkDatabase getWorkDatabase() {
        return workDatabase;
    }

    public Processor getProcessor() {
        return processor;
    }

    public List<ExecutionListener> getListeners() {
        return listeners;
    }
}
