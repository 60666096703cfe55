// Stand-in for protobuf-lite's Internal.ProtobufList in Firebase measurement.
package app.flags;

import java.util.List;

public interface ProtobufList extends List {
    boolean isMutable();

    ProtobufList mutableCopyWithCapacity(int capacity);
}
