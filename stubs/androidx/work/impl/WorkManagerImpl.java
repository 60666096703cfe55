// Stand-in for WorkManager's WorkManagerImpl: the database, processor and schedulers that work operations use.
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.List;

/**
 * Only stores the four objects it is given and returns them from its getters, with no application
 * context or task executor.
 */
public class WorkManagerImpl {
    private final Configuration configuration;
    private final WorkDatabase workDatabase;
    private final Processor processor;
    private final List<Scheduler> schedulers;

    public WorkManagerImpl(Configuration configuration, WorkDatabase workDatabase, Processor processor,
            List<Scheduler> schedulers) {
        this.configuration = configuration;
        this.workDatabase = workDatabase;
        this.processor = processor;
        this.schedulers = schedulers;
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

    public List<Scheduler> getSchedulers() {
        return schedulers;
    }
}
