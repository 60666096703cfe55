/*
 * Client side of a remote video controller. setVideoLifecycleCallbacks sends the callbacks as a
 * strong binder under code 8. getVideoLifecycleCallbacks calls code 11 and turns the binder in the
 * reply back into a callbacks object.
 */
package app.ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import core.BinderProxy;
import core.ParcelHelper;

public final class VideoControllerProxy extends BinderProxy implements VideoController {
  public VideoControllerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IVideoController");
  }

  @Override
  public final float getAspectRatio() {
    throw null;
  }

  @Override
  public final float getCurrentTime() {
    throw null;
  }

  @Override
  public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    Parcel parcel = obtainParcel();
    // The request parcel reference is replaced by the reply parcel returned from the call.
    parcel = transactWithReply(11, parcel);
    IBinder binder = parcel.readStrongBinder();
    VideoLifecycleCallbacks callbacks;
    // A null binder in the reply means no callbacks are registered, so null is returned.
    if (binder == null) {
      callbacks = null;
    } else {
      // An in-process callbacks object is used directly; otherwise calls go through a new proxy
      // around the binder.
      IInterface iInterface = binder.queryLocalInterface(VideoLifecycleCallbacks.DESCRIPTOR);
      if (iInterface instanceof VideoLifecycleCallbacks) {
        callbacks = (VideoLifecycleCallbacks) iInterface;
      } else {
        callbacks = new VideoLifecycleCallbacksProxy(binder);
      }
    }
    // The reply is recycled only after the binder has been read out of it.
    parcel.recycle();
    return callbacks;
  }

  @Override
  public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    Parcel parcel = obtainParcel();
    // The callbacks are sent as a strong binder reference, so the remote side can call back into
    // them.
    ParcelHelper.writeStrongInterface(parcel, callbacks);
    transact(8, parcel);
  }

  @Override
  public final float getDuration() {
    throw null;
  }
}
