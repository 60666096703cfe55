// Stand-in for the Google Mobile Ads SDK's request lifecycle tracker.
package ads.core;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzl;

public final class RequestLifecycles {
    private RequestLifecycles() {}

    public static RequestLifecycle start(Context context, int type, int format, zzl request) {
        return new RequestLifecycle(type, format, SystemClock.elapsedRealtime());
    }
}
