// Stand-in for the Google Mobile Ads SDK's load callback: gets the loaded banner or the error.
package ads.core;

import android.view.View;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadCallback {
    void onAdLoaded(View ad);

    void onAdFailed(zze error);
}
