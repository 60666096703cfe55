/*
 * Iterator wrapper that returns each entry unchanged after calling getValue on it; hasNext and
 * remove delegate directly to the wrapped iterator.
 */
package app.flags;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public Iterator iterator;

    public MapEntryIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) iterator.next();
        entry.getValue();
        return entry;
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
