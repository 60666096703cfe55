// Stand-in for the Google Mobile Ads SDK's IAdManager stub: the calls an ad view makes on its manager.
package app.ads.binder;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

import core.AdClickListener;
import core.AdCloseListener;
import core.AdEventListener;
import core.AppContext;
import core.OnAdMetadataListener;

import wrapper.AdWebView;

/**
 * Declares the manager's calls only as abstract methods; unlike the ads SDK's binder stub, it
 * neither extends Binder nor decodes incoming transactions.
 */
public abstract class BaseAdManager {
    public abstract void setAdSize(zzq adSize);

    public abstract void setOnPaidEventListener(PairReceiver listener);

    public abstract boolean isLoading();

    public abstract void setAdUnitId(AppContext appContext, String adUnitId);

    public abstract zzq getAdSize();

    public abstract void pause();

    public abstract void resume();

    public abstract void loadAd(zzl loadOptions, LoadOptions options);

    public abstract AdListener getAdListenerProxy();

    public abstract VideoController getVideoController();

    public abstract PairReceiver getAppEventListener();

    public abstract ResponseInfo getResponseInfo();

    public abstract String getMediationId();

    public abstract void setCorrelator(Correlator correlator);

    public abstract void setImmersiveMode(boolean immersiveModeEnabled);

    public abstract void setManualImpressionsEnabled(boolean manualImpressionsEnabled);

    public abstract void setAdRequestListener(AdRequestListener adRequestListener);

    public abstract void setUserId(String userId);

    public abstract void setAdStateListener(AdStateListener adStateListener);

    public abstract void setAdClickListener(AdClickListener adClickListener);

    public abstract void setAdSizes(zzw adSizes);

    public abstract void setAdEventListener(AdEventListener listener);

    public abstract void setAdCloseListener(AdCloseListener listener);

    public abstract void setAdListener(AdListener adListener);

    public abstract void setMediationListener(MediationListener listener);

    public abstract void destroy();

    public abstract String getAdUnitId();

    public abstract Bundle getMediationExtras();

    public abstract AdWebView getOverlay();

    public abstract void show();

    public abstract void setAdOptions(zzdu adOptions);

    public abstract void setRequestOptions(zzfl requestOptions);

    public abstract void setCustomData(String customData);

    public abstract void setAppSettings(AppSettings appSettings);

    public abstract void setWebView(AdWebView webView);

    public abstract void startLoading();

    public abstract boolean isReady();

    public abstract String getMediationAdapterClass();

    public abstract void setOnAdMetadataListener(OnAdMetadataListener adMetadataListener);

    public abstract boolean loadAdUnavailable(zzl adRequest);
}
