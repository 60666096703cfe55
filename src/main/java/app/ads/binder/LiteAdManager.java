/*
 * An ad manager that serves no ads. Nearly all of its setters discard their argument, and its
 * getters return null, false or an empty Bundle. The only state it keeps is the listener passed to
 * setAdListener. loadAdUnavailable logs a warning, posts a LoadUnavailableTask holding this
 * manager to the main thread, and returns false at once.
 */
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
import core.Logger;
import core.MainThread;
import core.OnAdMetadataListener;

import wrapper.AdWebView;

public final class LiteAdManager extends BaseAdManager {
  /**
   * The only state held here: it starts null and changes only through setAdListener.
   */
  public AdListener adListener;

  @Override
  public final void setAdSize(zzq adSize) {
    // Intentionally empty.
  }

  @Override
  public final void setOnPaidEventListener(PairReceiver listener) {
    // Intentionally empty.
  }

  @Override
  public final boolean isLoading() {
    // Always false, because no load is ever started.
    return false;
  }

  @Override
  public final void setAdUnitId(AppContext appContext, String adUnitId) {
    // Intentionally empty.
  }

  @Override
  public final zzq getAdSize() {
    // Null rather than a default size, so callers must cope with an absent size.
    return null;
  }

  @Override
  public final void pause() {
    // Intentionally empty.
  }

  @Override
  public final void resume() {
    // Intentionally empty.
  }

  /**
   * Requests made here are dropped without any callback; only loadAdUnavailable reports anything.
   */
  @Override
  public final void loadAd(zzl loadOptions, LoadOptions options) {
    // Intentionally empty.
  }

  @Override
  public final AdListener getAdListenerProxy() {
    // Null even after setAdListener, because the stored listener is never wrapped or handed back.
    return null;
  }

  @Override
  public final VideoController getVideoController() {
    return null;
  }

  @Override
  public final PairReceiver getAppEventListener() {
    return null;
  }

  @Override
  public final ResponseInfo getResponseInfo() {
    return null;
  }

  @Override
  public final String getMediationId() {
    return null;
  }

  @Override
  public final void setCorrelator(Correlator correlator) {
    // Intentionally empty.
  }

  @Override
  public final void setImmersiveMode(boolean immersiveModeEnabled) {
    // Intentionally empty.
  }

  @Override
  public final void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
    // Intentionally empty.
  }

  @Override
  public final void setAdRequestListener(AdRequestListener adRequestListener) {
    // Intentionally empty.
  }

  @Override
  public final void setUserId(String userId) {
    // Intentionally empty.
  }

  @Override
  public final void setAdStateListener(AdStateListener adStateListener) {
    // Intentionally empty.
  }

  @Override
  public final void setAdClickListener(AdClickListener adClickListener) {
    // Intentionally empty.
  }

  @Override
  public final void setAdSizes(zzw adSizes) {
    // Intentionally empty.
  }

  @Override
  public final void setAdEventListener(AdEventListener listener) {
    // Intentionally empty.
  }

  @Override
  public final void setAdCloseListener(AdCloseListener listener) {
    // Intentionally empty.
  }

  @Override
  public final void setAdListener(AdListener adListener) {
    // Replaces any earlier listener as is; passing null clears it.
    this.adListener = adListener;
  }

  @Override
  public final void setMediationListener(MediationListener listener) {
    // Intentionally empty.
  }

  /**
   * Nothing to release, since the listener reference is the only thing held.
   */
  @Override
  public final void destroy() {
    // Intentionally empty.
  }

  @Override
  public final String getAdUnitId() {
    return null;
  }

  @Override
  public final Bundle getMediationExtras() {
    // A new empty Bundle on each call rather than null, so callers can use it without a null
    // check; anything put into it is not kept.
    return new Bundle();
  }

  @Override
  public final AdWebView getOverlay() {
    return null;
  }

  @Override
  public final void show() {
    // Intentionally empty.
  }

  @Override
  public final void setAdOptions(zzdu adOptions) {
    // Intentionally empty.
  }

  @Override
  public final void setRequestOptions(zzfl requestOptions) {
    // Intentionally empty.
  }

  @Override
  public final void setCustomData(String customData) {
    // Intentionally empty.
  }

  @Override
  public final void setAppSettings(AppSettings appSettings) {
    // Intentionally empty.
  }

  @Override
  public final void setWebView(AdWebView webView) {
    // Intentionally empty.
  }

  @Override
  public final void startLoading() {
    // Intentionally empty.
  }

  @Override
  public final boolean isReady() {
    // Never ready, matching show, which does nothing.
    return false;
  }

  @Override
  public final String getMediationAdapterClass() {
    return null;
  }

  @Override
  public final void setOnAdMetadataListener(OnAdMetadataListener adMetadataListener) {
    // Intentionally empty.
  }

  @Override
  public final boolean loadAdUnavailable(zzl adRequest) {
    // Warns that the required Play services is missing or out of date.
    Logger.warn("This app is using a lightweight version of the Google Mobile Ads SDK"
        + " that requires the latest Google Play services to be installed, but Google Play"
        + " services is either missing or out of date.");
    // The task is posted to the main thread's handler and receives this manager, so it runs after
    // this method has returned.
    MainThread.handler.post(new LoadUnavailableTask(this));
    // Returns false immediately, before the posted task runs.
    return false;
  }
}
