package dao;

import java.util.Collection;

// Stand-in for WorkManager's DependencyDao (renamed package): which work waits for which.
public interface DependencyDao {
    void insertDependency(String workSpecId, String prerequisiteId);

    /** Ids of the work that waits for the given work. */
    Collection<String> getDependentIds(String id);
}
