// Stand-in for the Google Mobile Ads SDK's native ad mapper binder interface, passed to NativeCallback.
package ads.core;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper";
}
