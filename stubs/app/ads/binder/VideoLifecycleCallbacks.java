// Stand-in for the Google Mobile Ads SDK's IVideoLifecycleCallbacks binder interface.
package app.ads.binder;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks";
}
