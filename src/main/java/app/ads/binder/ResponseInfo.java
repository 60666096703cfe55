/*
 * Binder interface describing an ad response: its id, adapter names, the loaded adapter's details,
 * every adapter response, and extras.
 */
package app.ads.binder;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzu;

import java.util.List;

public interface ResponseInfo extends IInterface {
  String getResponseId();
  zzu getLoadedAdapterResponseInfo();
  String getMediationAdapterClassName();
  String getAdapterName();
  List getAdapterResponses();
  Bundle getResponseExtras();
}
