/*
 * The three factories build one-off jobs that cancel the unfinished work matched by a unique name,
 * by a tag, or by a single id. Each job does its database changes in one transaction, so they
 * commit together or roll back if an exception escapes. It then asks the schedulers to schedule
 * again, except for by-name jobs created without cleanup. run drives execute and records success,
 * or the thrown failure, on the shared OperationImpl that getOperation hands to callers.
 */
package work.operation;

import androidx.room.RoomDatabase;
import androidx.work.Operation;
import androidx.work.WorkInfo;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Cancels work in the database and records the outcome in its state.
 */
public abstract class WorkOperation implements Runnable {

    /**
     * Created once per job and exposed through getOperation; each call to run sets its state once.
     */
    public final OperationImpl operation = new OperationImpl();

    public static WorkOperation forName(final String name, final WorkManagerImpl context, final boolean performCleanup) {
        return new WorkOperation() {
            @Override
            public void execute() {
                WorkDatabase workDatabase = context.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    List<String> workIds =
                            workDatabase.workSpecDao().getUnfinishedWorkWithName(name);
                    //noinspection ForLoopReplaceableByForEach
                    for (Iterator<String> iterator = workIds.iterator(); iterator.hasNext(); ) {
                        String id = iterator.next();
                        cancelWorkById(context, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Runs after endTransaction, so rescheduling sees the committed cancellations.
                if (performCleanup) {
                    finishCleanup(context);
                }
            }
        };
    }

    public static WorkOperation forTag(final String tag, final WorkManagerImpl context) {
        return new WorkOperation() {
            @Override
            public void execute() {
                WorkDatabase workDatabase = context.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    List<String> workIds =
                            workDatabase.workSpecDao().getUnfinishedWorkWithTag(tag);
                    //noinspection ForLoopReplaceableByForEach
                    for (Iterator<String> iterator = workIds.iterator(); iterator.hasNext(); ) {
                        String id = iterator.next();
                        cancelWorkById(context, id);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Unlike forName, cleanup here always runs.
                finishCleanup(context);
            }
        };
    }

    public static WorkOperation forId(final UUID id, final WorkManagerImpl context) {
        return new WorkOperation() {
            @Override
            public void execute() {
                // Only transaction control is needed here, because cancelWorkById fetches the
                // WorkDatabase itself.
                RoomDatabase workDatabase = context.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    cancelWorkById(context, id.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                finishCleanup(context);
            }
        };
    }

    public Operation getOperation() {
        return operation;
    }

    public final void cancelWorkChain(WorkDatabase workDatabase, String id) {
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();

        // Walk the work and everything depending on it, cancelling what has not finished yet.
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String currentId = idsToProcess.remove();

            WorkInfo.State state = workSpecDao.getState(currentId);
            // Finished work keeps its state, but its dependents are still queued. If A has
            // dependents B (SUCCEEDED) and C (RUNNING), A and C become CANCELLED, B stays
            // SUCCEEDED, and B's own dependents are visited next. Work reachable by two paths is
            // visited once for each path.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, currentId);
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(currentId));
        }
    }

    public void finishCleanup(WorkManagerImpl context) {
        // Passes the configuration, database and scheduler list to Schedulers.schedule, so the
        // schedulers receive work again after the cancellation.
        Schedulers.schedule(context.getConfiguration(),
                context.getWorkDatabase(),
                context.getSchedulers());
    }

    public void cancelWorkById(WorkManagerImpl context, String id) {
        WorkDatabase workDatabase = context.getWorkDatabase();

        cancelWorkChain(workDatabase, id);

        // Beyond the database state, running work is stopped here and every scheduler then drops
        // the id.
        context.getProcessor().stopWork(id);

        for (Scheduler scheduler : context.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    public abstract void execute();

    @Override
    public void run() {
        try {
            // Any Throwable from execute, errors included, is recorded as FAILURE rather than
            // propagated, so whatever thread runs this never sees it.
            execute();
            operation.setState(Operation.SUCCESS);
        } catch (Throwable throwable) {
            operation.setState(new Operation.State.FAILURE(throwable));
        }
    }
}
