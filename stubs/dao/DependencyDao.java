// Stand-in for WorkManager's DependencyDao (renamed package): which work waits for which.
package dao;

import java.util.Collection;

public interface DependencyDao {
    void insertDependency(String workSpecId, String prerequisiteId);

    /** Ids of the work that waits for the given work. */
    Collection<String> getDependentIds(String id);
}
