// Stand-in for the Google Mobile Ads SDK's native ad mapper stub; it serves no calls of its own.
package ads.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import core.BinderProxy;

public class ListenerStub extends BinderStub implements ResultListener {
    public ListenerStub() {
        super(DESCRIPTOR);
    }

    /** Null for null, the object itself when it lives in this process, otherwise a proxy. */
    public static ResultListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ResultListener ? (ResultListener) local : new Proxy(binder);
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    static final class Proxy extends BinderProxy implements ResultListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
