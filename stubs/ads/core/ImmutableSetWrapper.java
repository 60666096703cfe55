// Stand-in for the Google Mobile Ads SDK's copy of Guava's unmodifiable set view.
package ads.core;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ImmutableSetWrapper extends AbstractSet {
    private final Set set;

    public ImmutableSetWrapper(Set set) {
        this.set = Collections.unmodifiableSet(set);
    }

    @Override
    public Iterator iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
