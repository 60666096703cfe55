// Stand-in for the Google Mobile Ads SDK's IVideoLifecycleCallbacks proxy.
package app.ads.binder;

import android.os.IBinder;
import android.os.IInterface;

import core.BinderProxy;

public final class VideoLifecycleCallbacksProxy extends BinderProxy implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    /** Null for null, the object itself when it lives in this process, otherwise a proxy. */
    public static VideoLifecycleCallbacks asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoLifecycleCallbacks
                ? (VideoLifecycleCallbacks) local
                : new VideoLifecycleCallbacksProxy(binder);
    }
}
