/*
 * Declares the contract for a web view that shows ads. It merges fourteen capability interfaces
 * with methods for loading HTML or URLs, injecting and evaluating scripts, attaching bridges and
 * signal listeners, binding an ad model with its info, sizing, overlays, timers, muting and
 * lifecycle calls such as onPause, onResume and destroy. Many methods repeat signatures of
 * android.view.View and android.webkit.WebView, so a WebView subclass inherits implementations of
 * them. The @Override markers show which methods restate members of the extended interfaces. The
 * interface itself fixes no call order.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlay;
import com.google.android.gms.internal.ads.zzbzx;

public interface AdWebView
        extends adclient.AdClickTarget,
        AdViewHost,
        AdWebViewBase,
        MessageReceiver,
        ActivityProvider,
        ViewProvider,
        ScriptRunner,
        AdDisplayHost,
        OverlayListener,
        adruntime.ClientHandleHolder,
        AdModelHolder,
        AdInfoHolder,
        AdMetadataHolder,
        WebViewClientHolder {
    void clearAdView();

    /**
     * Counterpart of removeSignalListener; both take the same String key and SignalListener pair.
     */
    void addSignalListener(String s, SignalListener listener);

    void attachContext(Context context);

    @Override
    void attachJsBridge(String s, JsBridge bridge);

    void bindAdModel(AdModel adModel, AdInfo adInfo);

    boolean canGoBack();

    void refreshAd();

    Context getAdContext();

    @Override
    AdModel getAdModel();

    @Override
    AdInfo getAdInfo();

    AdSizeSpec getAdSizeValue();

    /**
     * Returns the same AdConfig type that setAdLoader accepts.
     */
    @Override
    AdConfig getAdConfig();

    AdRenderer getAdRenderer();

    void goBack();

    void hideAdOverlay();

    void injectScript(String script, String type, String variable);

    boolean isAdAttached();

    boolean isAdExpanded();

    /**
     * AsyncResult is used as a Future elsewhere (BannerAdLoader reads it as one), so callers can
     * poll isDone instead of blocking.
     */
    AsyncResult getPendingRequest();

    /**
     * Argument order is content, MIME type, then encoding, as in WebView.loadData.
     */
    void loadData(String htmlSnippet, String mimeType, String encoding);

    void loadDataWithBaseURL(
            String baseUrl, String htmlSnippet, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    /**
     * Takes packed View.MeasureSpec values, not raw pixel sizes; the results are read back through
     * getMeasuredWidth and getMeasuredHeight.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void notifyAdHidden();

    void onPause();

    void onResume();

    void removeSignalListener(String s, SignalListener listener);

    void reloadAd();

    void setAdDelay(int delay);

    void setEventListener(AdEventSink event);

    void setOnClickListener(View.OnClickListener clickListener);

    void setOnTouchListener(View.OnTouchListener touchListener);

    void setOverlayCallback(AdOverlay overlay);

    void setOverlayListener(AdOverlay overlay);

    void setTransparent(boolean transparent);

    void setWebChromeClient(WebChromeClient chromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    void startAdTimer();

    void stopAdPlayback();

    void stopAdTimer();

    @Override
    Context getContext();

    int getHeight();

    /**
     * Mirrors View.getLocationOnScreen, whose caller supplies an array of at least two ints to
     * receive x and y.
     */
    void getLocationOnScreen(int[] locationOnScreen);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    boolean isLoadingAd();

    void setAdSize(AdSizeSpec size);

    void setAdTimeout(int timeoutMillis);

    void setAdInteractive(boolean interactive);

    boolean isAdMuted();

    void setAdMuted(boolean muted);

    AdEventSink getAdEventListener();

    void setClickHandler(ClickHandler clickHandler);

    AdPolicy getAdPolicy();

    void setAdPolicy(AdPolicy adPolicy);

    void setAdLoader(AdConfig adLoader);

    AdOverlay getOverlay();

    @Override
    AdAnalytics getAdAnalytics();

    @Override
    AdDisplay getAdDisplay();

    @Override
    zzbzx getAdMetadata();

    @Override
    adruntime.ClientHandle getClientHandle();

    @Override
    View getAdView();

    boolean applyAdFlags(boolean isRemoteAd, int roles);

    @Override
    void setAdWebViewClient(AdWebViewClient client);

    @Override
    AdWebViewClient getAdWebViewClient();

    void setSticky(boolean sticky);

    /**
     * Returns the concrete android.webkit.WebView, while getAdView returns a plain View.
     */
    WebView getWebView();

    void evaluateScript(String scriptId, adwrapper.ScriptHandle javascriptMethod);

    @Override
    Activity getHostActivity();

    void setAutoRefresh(boolean autoRefresh);

    String getAdHtml();

    void destroy();

    boolean isAdLoaded();

    boolean isAdReady();

    ViewGroup.LayoutParams getLayoutParams();

    void setAdClickable(boolean clickable);

    AdOverlay getAdOverlay();

    @Override
    void setBackgroundColor(int backgroundColor);

    /**
     * Returns a plain WebViewClient, while getAdWebViewClient returns the AdWebViewClient type.
     */
    WebViewClient getWebViewClientInstance();
}
