// Stand-in for WorkManager's Operation: how an operation on work ended.
package status;

public interface OperationResult {
    Outcome SUCCESS = new Outcome();

    /** SUCCESS, a Failure, or null while the operation has not ended. */
    Outcome getOutcome();

    class Outcome {
    }

    class Failure extends Outcome {
        public static class ThrowableFailure extends Failure {
            public final Throwable throwable;

            public ThrowableFailure(Throwable throwable) {
                this.throwable = throwable;
            }
        }
    }
}
