// Stand-in for WorkManager's DependencyDao: which work waits for which.
package androidx.work.impl.model;

import java.util.Collection;

public interface DependencyDao {
    void insertDependency(String workSpecId, String prerequisiteId);

    /** Ids of the work that waits for the given work. */
    Collection<String> getDependentWorkIds(String id);
}
