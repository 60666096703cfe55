// Stand-in for protobuf-lite's LazyStringList interface in Firebase measurement.
package app.flags;

import com.google.android.gms.internal.measurement.zzij;

import java.util.List;

public interface LazyStringCollection extends List {
    /** The element as stored: a String, a zzij or a byte[]. */
    Object getRaw(int index);

    void addByteString(zzij bytes);

    LazyStringCollection getUnmodifiableView();

    /** The stored elements, read-only. */
    List asJavaList();
}
