/*
 * Forwards ad lifecycle events over a Binder to a remote ad listener. Each method obtains a parcel
 * from the base proxy, writes any arguments, and sends it with transact under a fixed code,
 * reading no reply back.
 */
package app.ads.binder;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import core.BinderProxy;
import core.ParcelHelper;

public final class AdListenerProxy extends BinderProxy implements AdListener {
  public AdListenerProxy(IBinder binder) {
    // Binds the proxy to the remote listener's interface descriptor.
    super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
  }

  @Override
  public final void onAdImpression() {
    Parcel parcel = obtainParcel();
    // Each event has its own code (closed 1, failed-to-load int 2, left application 3, opened 4,
    // clicked 5, loaded 6, impression 7, failed-to-load error 8, video end 9), and each code must
    // stay paired with its event.
    transact(7, parcel);
  }

  @Override
  public final void onAdLeftApplication() {
    Parcel parcel = obtainParcel();
    transact(3, parcel);
  }

  @Override
  public final void onAdOpened() {
    Parcel parcel = obtainParcel();
    transact(4, parcel);
  }

  @Override
  public final void onAdClicked() {
    Parcel parcel = obtainParcel();
    transact(5, parcel);
  }

  @Override
  public final void onVideoEnd() {
    Parcel parcel = obtainParcel();
    transact(9, parcel);
  }

  @Override
  public final void onAdClosed() {
    Parcel parcel = obtainParcel();
    transact(1, parcel);
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    Parcel parcel = obtainParcel();
    // This integer variant sends only the error code and uses code 2, distinct from code 8 used by
    // the error-object overload below.
    parcel.writeInt(errorCode);
    transact(2, parcel);
  }

  @Override
  public final void onAdLoaded() {
    Parcel parcel = obtainParcel();
    transact(6, parcel);
  }

  @Override
  public final void onAdFailedToLoad(zze error) {
    Parcel parcel = obtainParcel();
    // Written through ParcelHelper rather than directly so a null error can still be sent.
    ParcelHelper.writeParcelable(parcel, error);
    transact(8, parcel);
  }
}
