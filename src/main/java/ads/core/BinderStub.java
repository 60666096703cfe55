/*
 * A base class for Binder services. The constructor registers this object as the local interface
 * for its descriptor, and onTransact routes calls to handleTransaction.
 */
package ads.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

  public BinderStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {

    // Codes above 0xFFFFFF, the top of the user range, go first to Binder's built-in handling, and
    // unhandled ones still reach handleTransaction. User codes must carry the matching interface
    // token, or enforceInterface throws.
    if (code > 0xFFFFFF) {
      boolean handled = super.onTransact(code, data, reply, flags);
      if (handled) {
        return true;
      }
    } else {
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    return handleTransaction(code, data, reply, flags);
  }

  public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags);

}
