// Stand-in for WorkManager's WorkDatabase: work specs and their dependencies in memory tables; it serves both DAOs itself.
package androidx.work.impl;

import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

public class WorkDatabase extends RoomDatabase implements WorkSpecDao, DependencyDao {
    /** Work id to its state, name (or null) and tags. */
    private Map<String, Object[]> workSpecs = new LinkedHashMap<>();
    /** Pairs of work id and the id of the work it waits for. */
    private List<String[]> dependencies = new ArrayList<>();

    public WorkSpecDao workSpecDao() {
        return this;
    }

    public DependencyDao dependencyDao() {
        return this;
    }

    @Override
    public void insertWorkSpec(String id, WorkInfo.State state, String name, String... tags) {
        workSpecs.put(id, new Object[] {state, name, Arrays.asList(tags)});
    }

    @Override
    public void insertDependency(String workSpecId, String prerequisiteId) {
        // Unlike Room's table, which has foreign keys, ids of work that was never inserted are
        // accepted here.
        dependencies.add(new String[] {workSpecId, prerequisiteId});
    }

    @Override
    public List<String> getUnfinishedWorkWithName(String name) {
        return select(row -> !((WorkInfo.State) row[0]).isFinished() && name.equals(row[1]), Integer.MAX_VALUE);
    }

    @Override
    public List<String> getUnfinishedWorkWithTag(String tag) {
        return select(row -> !((WorkInfo.State) row[0]).isFinished() && ((List<?>) row[2]).contains(tag),
                Integer.MAX_VALUE);
    }

    @Override
    public List<String> getEligibleWorkForScheduling(int limit) {
        // Work that was already handed to the schedulers is still returned here, in insertion
        // order, unlike WorkManager, which skips it.
        return select(row -> row[0] == WorkInfo.State.ENQUEUED, limit);
    }

    private List<String> select(Predicate<Object[]> match, int limit) {
        List<String> ids = new ArrayList<>();
        workSpecs.forEach((id, row) -> {
            if (ids.size() < limit && match.test(row)) {
                ids.add(id);
            }
        });
        return ids;
    }

    @Override
    public WorkInfo.State getState(String id) {
        Object[] row = workSpecs.get(id);
        return row == null ? null : (WorkInfo.State) row[0];
    }

    @Override
    public void setState(WorkInfo.State state, String id) {
        Object[] row = workSpecs.get(id);
        if (row != null) {
            workSpecs.put(id, new Object[] {state, row[1], row[2]});
        }
    }

    @Override
    public Collection<String> getDependentWorkIds(String id) {
        List<String> ids = new ArrayList<>();
        for (String[] dependency : dependencies) {
            if (dependency[1].equals(id)) {
                ids.add(dependency[0]);
            }
        }
        return ids;
    }

    /** Rows are never changed in place, so copying the tables keeps them. */
    @Override
    protected Object copyTables() {
        return new Object[] {new LinkedHashMap<>(workSpecs), new ArrayList<>(dependencies)};
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void restoreTables(Object tables) {
        workSpecs = (Map<String, Object[]>) ((Object[]) tables)[0];
        dependencies = (List<String[]>) ((Object[]) tables)[1];
    }
}
