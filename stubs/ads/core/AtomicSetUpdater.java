// Stand-in for the Google Mobile Ads SDK's copy of Guava's AggregateFutureState atomic helper.
package ads.core;

import com.google.android.gms.internal.ads.AggregateFutureState;

import java.util.Set;

public abstract class AtomicSetUpdater {
    protected AtomicSetUpdater(Object unused) {}

    public abstract void compareAndSetSeenExceptions(AggregateFutureState state, Set expected, Set newValue);

    public abstract int decrementAndGetRemainingCount(AggregateFutureState state);
}
