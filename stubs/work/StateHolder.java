// Stand-in for WorkManager's OperationImpl: holds the outcome an operation reports.
package work;

import status.OperationResult;

public class StateHolder implements OperationResult {
    private volatile Outcome outcome;

    public void setState(Outcome outcome) {
        this.outcome = outcome;
    }

    @Override
    public Outcome getOutcome() {
        return outcome;
    }
}
