// Stand-in for WorkManager's OperationImpl: holds the state an operation reports.
package androidx.work.impl;

import androidx.work.Operation;

public class OperationImpl implements Operation {
    private volatile State state;

    public void setState(State state) {
        this.state = state;
    }

    @Override
    public State getState() {
        return state;
    }
}
