// Stand-in for the Google Mobile Ads SDK's ad loader interface, which BannerAdLoader implements.
package ads.core;

import com.google.android.gms.ads.internal.client.zzl;

public interface AdRequestLoader {
    boolean loadBannerAd(zzl request, String adUnitId, LoaderInitializer initializer, AdLoadCallback callback);

    boolean isLoading();
}
