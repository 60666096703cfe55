/*
 * Receives binder calls under the native callback interface descriptor and turns each transaction
 * code into a call on an abstract handler. For codes 1 to 3, handleTransaction reads one argument
 * (a listener binder, a message string or an error parcelable), finishes the parcel, calls the
 * handler and writes a no-exception reply before returning true. Any other code returns false
 * without reading the parcel.
 */
package ads.core;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import core.ParcelHelper;

public abstract class NativeCallbackStub extends BinderStub implements NativeCallback {
	public NativeCallbackStub() {
		super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
	}

	@Override
	public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {

			case 1:
				final ResultListener listener = ListenerStub.asInterface(data.readStrongBinder());
				ParcelHelper.finish(data);
				setResultListener(listener);
				reply.writeNoException();
				return true;

			case 2:
				final String message = data.readString();
				ParcelHelper.finish(data);
				onMessage(message);
				reply.writeNoException();
				return true;

			case 3:
				final zze error = ParcelHelper.readParcelable(data, zze.CREATOR);
				ParcelHelper.finish(data);
				onError(error);
				reply.writeNoException();
				return true;

			default:
				return false;
		}
	}
}
