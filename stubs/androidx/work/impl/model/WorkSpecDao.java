// Stand-in for WorkManager's WorkSpecDao: the work specs with their names and tags.
package androidx.work.impl.model;

import androidx.work.WorkInfo;

import java.util.List;

public interface WorkSpecDao {
    void insertWorkSpec(String id, WorkInfo.State state, String name, String... tags);

    /** Ids of the unfinished work stored under the name. */
    List<String> getUnfinishedWorkWithName(String name);

    /** Ids of the unfinished work with the tag. */
    List<String> getUnfinishedWorkWithTag(String tag);

    /** Ids of enqueued work, at most limit of them, in the order it was inserted. */
    List<String> getEligibleWorkForScheduling(int limit);

    WorkInfo.State getState(String id);

    void setState(WorkInfo.State state, String id);
}
