// Stand-in for the Google Mobile Ads SDK's copy of Guava's AggregateFutureState atomic helper.
package ads.core;

import com.google.android.gms.internal.ads.instanceof__2;

import java.util.Set;

public abstract class AtomicSetUpdater {
    protected AtomicSetUpdater(Object unused) {}

    public abstract void tryReplaceSet(instanceof__2 state, Set expected, Set newValue);

    public abstract int decrementRefCount(instanceof__2 state);
}
