// Stand-in for protobuf-lite's UnmodifiableLazyStringList in Firebase measurement: a read-only view.
package app.flags;

import com.google.android.gms.internal.measurement.zzij;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList implements LazyStringCollection, RandomAccess {
    private final LazyStringList list;

    public UnmodifiableLazyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public void addByteString(zzij bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LazyStringCollection getUnmodifiableView() {
        return this;
    }

    @Override
    public List asJavaList() {
        return list.asJavaList();
    }
}
