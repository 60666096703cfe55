/*
 * Protobuf-style string list whose elements may be stored as String, zzij or raw UTF-8 byte arrays
 * and are decoded to String when read. get decodes an element and, when the source allows it,
 * writes the String back so later reads skip decoding; remove and set return decoded strings
 * through asString. Mutating methods call ensureMutable before touching the list and increment
 * modCount afterwards. EMPTY is one shared, non-mutable empty instance.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzij;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractProtobufList implements LazyStringCollection, RandomAccess {

    public static final LazyStringList EMPTY;
    public static final LazyStringCollection EMPTY_VIEW;
    public final List list;

    static {
        // Built through the boolean constructor, which passes false to the base and uses
        // Collections.emptyList(); EMPTY and EMPTY_VIEW are the same object.
        LazyStringList emptyList = new LazyStringList(false);
        EMPTY = emptyList;
        EMPTY_VIEW = emptyList;
    }

    public LazyStringList(int capacity) {
        this(new ArrayList(capacity));
    }

    /**
     * Decodes without caching; an element that is neither String nor zzij must be a byte[], or the
     * cast throws ClassCastException.
     */
    public static String asString(Object object) {
        if (object instanceof String) {
            return (String) object;
        } else if (object instanceof zzij) {
            return ((zzij) object).zzc();
        } else {
            byte[] bytes = (byte[]) object;
            return Utf8Helper.decodeUtf8(bytes);
        }
    }

    @Override
    public final Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public final void addByteString(zzij bytes) {
        ensureMutable();
        list.add(bytes);
        modCount++;
    }

    @Override
    public final void add(int index, Object element) {
        // Only String elements are accepted; any other type throws ClassCastException at this
        // cast, before the mutability check.
        String o = (String) element;
        ensureMutable();
        list.add(index, o);
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final Object get(int index) {
        Object raw = list.get(index);
        if (raw instanceof String) {
            return raw;
        } else if (raw instanceof zzij) {
            zzij byteString = (zzij) raw;
            String decoded = byteString.zzc();
            // The decoded String replaces the stored zzij only when zzd() returns true.
            if (byteString.zzd()) {
                list.set(index, decoded);
            }

            return decoded;
        } else {
            byte[] bytes = (byte[]) raw;
            String decoded = Utf8Helper.decodeUtf8(bytes);
            // Only cache the decoded form when the bytes were valid UTF-8
            if (Utf8Helper.isValidUtf8(bytes)) {
                list.set(index, decoded);
            }

            return decoded;
        }
    }

    @Override
    public final LazyStringCollection getUnmodifiableView() {
        return isMutable() ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is rejected; e.g. size 5 with capacity 3 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        } else {
            ArrayList copy = new ArrayList(capacity);
            // Copies the raw element references, so entries still stored as bytes stay undecoded
            // in the copy.
            copy.addAll(list);
            return new LazyStringList(copy);
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        Object removed = list.remove(index);
        modCount++;
        return asString(removed);
    }

    @Override
    public final Object set(int index, Object element) {
        String s = (String) element;
        ensureMutable();
        // The displaced element is decoded before it is returned.
        return asString(list.set(index, s));
    }

    @Override
    public final int size() {
        return list.size();
    }

    /**
     * Exposes the raw stored elements, possibly zzij or byte[], read-only; addAll uses this to
     * copy another lazy list without decoding it.
     */
    @Override
    public final List asJavaList() {
        return Collections.unmodifiableList(list);
    }

    public LazyStringList(ArrayList list) {
        this.list = list;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureMutable();
        Collection elements = collection;
        // Raw elements of a lazy collection are copied as they are rather than decoded through its
        // get.
        if (collection instanceof LazyStringCollection) {
            elements = ((LazyStringCollection) collection).asJavaList();
        }

        boolean changed = list.addAll(index, elements);
        modCount++;
        return changed;
    }

    public LazyStringList(boolean mutable) {
        super(false);
        list = Collections.emptyList();
    }
}
