/*
 * Client side of a remote tester. runTest writes a string and then two web views as strong binder
 * interfaces into one parcel, and sends it as code 1 without reading a reply.
 */
package app.ads.binder;

import android.os.IBinder;
import android.os.Parcel;

import core.BinderProxy;
import core.ParcelHelper;

import wrapper.AdWebView;

public final class OutOfContextTesterProxy extends BinderProxy implements OutOfContextTester {
  public OutOfContextTesterProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
  }

  @Override
  public final void runTest(String value, AdWebView webView1, AdWebView webView2) {
    Parcel parcel = obtainParcel();
    parcel.writeString(value);
    // Parcels are read back sequentially, so the string and the two web views must stay in this
    // order.
    ParcelHelper.writeStrongInterface(parcel, webView1);
    ParcelHelper.writeStrongInterface(parcel, webView2);
    transact(1, parcel);
  }
}
