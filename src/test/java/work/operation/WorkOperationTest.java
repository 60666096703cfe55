/*
 * Runs WorkOperation's three cancel paths, by name, by tag and by id. It uses an in-memory
 * WorkDatabase, a Processor, and a single Scheduler that records each schedule and cancel call in
 * events. Each test starts from the work graph that fillStore builds and checks work states,
 * scheduler calls and the Operation state. A scheduler that throws on cancel exercises the failure
 * path, in which every state stays as it was.
 */
package work.operation;

import static androidx.work.WorkInfo.State.BLOCKED;
import static androidx.work.WorkInfo.State.CANCELLED;
import static androidx.work.WorkInfo.State.ENQUEUED;
import static androidx.work.WorkInfo.State.RUNNING;
import static androidx.work.WorkInfo.State.SUCCEEDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

public class WorkOperationTest {
    private final WorkDatabase db = new WorkDatabase();
    private final Processor processor = new Processor();
    private final List<String> events = new ArrayList<>();
    private final UUID lastId = UUID.randomUUID();
    /**
     * When set, the recording scheduler's cancel throws this exception before recording anything.
     */
    private RuntimeException cancelFailure;
    private final WorkManagerImpl context = new WorkManagerImpl(new Configuration(20), db, processor,
            List.of(new Scheduler() {
                @Override
                public void schedule(List<String> ids) {
                    events.add("schedule " + ids);
                }

                @Override
                public void cancel(String id) {
                    if (cancelFailure != null) {
                        throw cancelFailure;
                    }
                    events.add("cancel " + id);
                }
            }));

    /** a runs; b and c wait for a (c already succeeded); d waits for c; e and the last are enqueued. */
    @Before
    public void fillStore() {
        // As the cancels below show, the third argument is the name and any further ones are tags:
        // a carries name "sync" and tag "books", and e carries tag "books".
        db.insertWorkSpec("a", RUNNING, "sync", "books");
        db.insertWorkSpec("b", BLOCKED, null);
        db.insertWorkSpec("c", SUCCEEDED, null);
        db.insertWorkSpec("d", BLOCKED, null);
        db.insertWorkSpec("e", ENQUEUED, null, "books");
        db.insertWorkSpec(lastId.toString(), ENQUEUED, null);
        db.insertDependency("b", "a");
        db.insertDependency("c", "a");
        db.insertDependency("d", "c");
    }

    @Test
    public void cancelsTheNamedWorkAndItsDependentsThenReschedules() throws InterruptedException {
        CountDownLatch stopped = new CountDownLatch(1);
        // The running work sleeps up to a minute and counts the latch down only when interrupted,
        // so the await below proves that cancelling stopped it.
        processor.startWork("a", () -> {
            try {
                Thread.sleep(60_000);
            } catch (InterruptedException e) {
                stopped.countDown();
            }
        });
        // true asks for a reschedule after the cancel.
        WorkOperation operation = WorkOperation.forName("sync", context, true);
        operation.run();

        assertSame(Operation.SUCCESS, operation.getOperation().getState());
        // a and its dependents b and d are cancelled. d is reached through c even though c had
        // already succeeded, and c stays SUCCEEDED. e is untouched.
        assertEquals(Arrays.asList(CANCELLED, CANCELLED, SUCCEEDED, CANCELLED, ENQUEUED),
                Arrays.asList(db.getState("a"), db.getState("b"), db.getState("c"), db.getState("d"), db.getState("e")));
        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        // The scheduler is told to cancel only a, not its dependents. It then schedules the work
        // still ENQUEUED: e and the last id.
        assertEquals(Arrays.asList("cancel a", "schedule [e, " + lastId + "]"), events);
    }

    @Test
    public void cleansUpAfterTagAndIdAndAfterNameOnlyWhenAsked() {
        // With false, no schedule follows the name cancel.
        WorkOperation.forName("sync", context, false).run();
        WorkOperation.forTag("books", context).run();
        WorkOperation.forId(lastId, context).run();

        assertEquals(CANCELLED, db.getState(lastId.toString()));
        // The tag run records only "cancel e" and then schedules the one enqueued id left. The id
        // run records its cancel and no schedule entry, and by then no ENQUEUED work remains.
        assertEquals(Arrays.asList("cancel a", "cancel e", "schedule [" + lastId + "]", "cancel " + lastId), events);
    }

    @Test
    public void aFailureIsReportedAndNothingIsKept() {
        // Every scheduler cancel now throws.
        cancelFailure = new IllegalStateException("scheduler gone");
        WorkOperation operation = WorkOperation.forTag("books", context);
        operation.run();

        // The operation's FAILURE state carries the very exception that was thrown.
        assertSame(cancelFailure, ((Operation.State.FAILURE) operation.getOperation().getState()).getThrowable());
        // No state change is kept: a stays RUNNING, b BLOCKED and e ENQUEUED.
        assertEquals(Arrays.asList(RUNNING, BLOCKED, ENQUEUED), Arrays.asList(db.getState("a"), db.getState("b"), db.getState("e")));
        // Nothing is recorded, since cancel throws before adding its entry.
        assertEquals(List.of(), events);
    }
}
