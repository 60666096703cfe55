// Stand-in for the Google Mobile Ads SDK's IAdListener binder interface.
package app.ads.binder;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdListener extends IInterface {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClicked();

    void onAdLoaded();

    void onAdImpression();

    void onAdFailedToLoad(zze error);

    void onVideoEnd();
}
