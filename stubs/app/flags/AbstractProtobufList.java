// Stand-in for protobuf-lite's AbstractProtobufList in Firebase measurement: a list that is mutable or not from the start.
package app.flags;

import java.util.AbstractList;

public abstract class AbstractProtobufList extends AbstractList implements ProtobufList {
    private final boolean mutable;

    protected AbstractProtobufList() {
        this(true);
    }

    protected AbstractProtobufList(boolean mutable) {
        this.mutable = mutable;
    }

    @Override
    public boolean isMutable() {
        return mutable;
    }

    /** Changes to an immutable list throw UnsupportedOperationException. */
    protected void ensureMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }
}
