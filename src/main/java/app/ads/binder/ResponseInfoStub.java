/*
 * Receiving side of IResponseInfo. Subclasses supply the getters, and handleTransaction maps each
 * incoming code to one of six of them, writing a no-exception marker and then the result into the
 * reply. asInterface returns the in-process object when the binder belongs to this process, and a
 * ResponseInfoProxy otherwise.
 */
package app.ads.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzu;

import ads.core.BinderStub;
import core.ParcelHelper;

import java.util.List;

public abstract class ResponseInfoStub extends BinderStub implements ResponseInfo {
  public ResponseInfoStub() {
    super("com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  public static ResponseInfo asInterface(IBinder binder) {
    // A null binder gives null rather than a proxy around nothing.
    if (binder == null) {
      return null;
    }
    // queryLocalInterface finds the local implementation only for a binder created in this process
    // with this descriptor, which avoids a transaction.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
    return iInterface instanceof ResponseInfo ? (ResponseInfo) iInterface : new ResponseInfoProxy(binder);
  }

  @Override
  public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int f) {
    // Codes: 1 id, 2 adapter name, 3 adapter responses, 4 loaded adapter info, 5 extras, 6
    // mediation adapter class. Any other code returns false and is left unhandled.
    switch(code) {
      default:
        return false;
      case 1:
      String responseId = getResponseId();
      // The marker goes first because the reading side checks for an exception before reading the
      // value.
      reply.writeNoException();
      reply.writeString(responseId);
      break;
      case 2:
      String adapterName = getAdapterName();
      reply.writeNoException();
      reply.writeString(adapterName);
      break;
      case 3:
      List adapterResponses = getAdapterResponses();
      reply.writeNoException();
      // writeTypedList writes the element count and then each element, or -1 for a null list.
      reply.writeTypedList(adapterResponses);
      break;
      case 4:
      zzu loadedAdapterResponseInfo = getLoadedAdapterResponseInfo();
      reply.writeNoException();
      ParcelHelper.writeReplyParcelable(reply, loadedAdapterResponseInfo);
      break;
      case 5:
      Bundle responseExtras = getResponseExtras();
      reply.writeNoException();
      ParcelHelper.writeReplyParcelable(reply, responseExtras);
      break;
      case 6:
      String mediationAdapterClassName = getMediationAdapterClassName();
      reply.writeNoException();
      reply.writeString(mediationAdapterClassName);
      break;
    }
    // True reports that the code was handled.
    return true;
  }
}
