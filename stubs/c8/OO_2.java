// Stand-in for Play services Tasks' Task (obfuscated): qbxsdq = addOnCompleteListener,
// IO = isSuccessful, ll = getResult.
package c8;

import android.os.Handler;
import android.os.Looper;

/** A task that is complete once made; listeners are called on the main thread, as Tasks does. */
public class OO_2<T> {

    private final T result;
    private final Exception error;

    public OO_2(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public OO_2<T> qbxsdq(final l_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.qbxsmfdq(this));
        return this;
    }

    public boolean IO() {
        return error == null;
    }

    public T ll() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }
}
