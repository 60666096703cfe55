/*
 * Binder stub for the override service callback. It reads an int result from incoming transaction
 * code 1 and hands it to onResult, which subclasses implement.
 */
package app.serial;

import android.os.Parcel;

public abstract class OverrideCallbackStub extends BinderStub implements OverrideServiceCallback {
   public OverrideCallbackStub() {
      super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
   }

   // Transaction code 1 carries a single int result for the callback.
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      boolean handled = false;
      int result = 0;
      switch(code) {
      case 1:
         result = data.readInt();
         this.enforceNoDataAvail(data);
         this.onResult(result);
         handled = true;
      // Case 1 falls through into default with handled set, so it returns true; any other code
      // returns false without reading the parcel.
      default:
         return handled;
      }
   }
}
