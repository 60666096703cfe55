// Stand-in for the Google Mobile Ads SDK's ad listener emitter, registered for load and failure events.
package ads.core;

import com.google.android.gms.ads.internal.client.zze;

public interface AdErrorListener {
    void onAdFailed(zze error);

    void onAdLoaded();
}
