// Stand-in for the Google Mobile Ads SDK's RTB INativeCallback binder interface.
package ads.core;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface NativeCallback extends IInterface {
    void setResultListener(ResultListener listener);

    void onMessage(String message);

    void onError(zze error);
}
