/*
 * Loads banner ads into a FrameLayout container that it creates itself. loadBannerAd rejects a
 * null ad unit or an overlapping load, builds an AdRequestSpec through the shared AdRequestBuilder
 * and assembles a BannerAdComponent from request, listener, callback, render, gate and view
 * modules. It then starts the component's load task and hands the result to a BannerLoadCallback
 * on the executor. The pendingRequest field is the shared state that isLoading reads. Call
 * setAdListener before loadBannerAd, because the listener is captured in the CallbackModule when
 * the component is built.
 */
package ads.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class BannerAdLoader implements AdRequestLoader {
    public final Context context;

    public final Executor executor;

    public final AdComponents adComponents;

    public final AdErrorListener errorListener;

    public final AdEventReporter eventReporter;

    public final AdRequestBuilder requestBuilder;

    public final AdRequestParams adRequestParams;

    public final BannerGate bannerGate;

    public final MediaHelper mediaHelper;

    public final ViewGroup adContainer;

    /**
     * Read only when loadBannerAd builds a component; it stays null if setAdListener is never
     * called.
     */
    public AdEventCallback adListener;

    /**
     * Null before the first load; loadBannerAd replaces it with each new load result.
     */
    public AsyncResult pendingRequest;

    public BannerAdLoader(
            Context context,
            Executor executor,
            zzq adSize,
            AdComponents adComponents,
            AdErrorListener errorListener,
            AdEventReporter eventReporter,
            AdRequestBuilder requestBuilder,
            AdRequestParams adRequestParams) {
        this.context = context;
        this.executor = executor;
        this.adComponents = adComponents;
        this.errorListener = errorListener;
        this.eventReporter = eventReporter;
        this.requestBuilder = requestBuilder;
        // Fetched once here, so sendAdEvent, updateAdInfo and every GateModule built later share
        // this same gate.
        this.bannerGate = adComponents.getBannerGate();
        this.mediaHelper = adComponents.getMediaHelper();
        this.adContainer = new FrameLayout(context);
        this.adRequestParams = adRequestParams;
        // The size is set once in the builder, and each later build() in loadBannerAd reuses it
        // unless changed through getRequestBuilder.
        requestBuilder.setAdSize(adSize);
    }

    public final void setAdListener(AdEventCallback adListener) {
        this.adListener = adListener;
    }

    public final ViewGroup getAdContainer() {
        return adContainer;
    }

    public final AdRequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    /**
     * Checks the visibility of the container's parent, not of adContainer itself; a detached
     * container, or one whose parent is not a View, gives false.
     */
    public final boolean isViewAttached() {
        ViewParent viewParent = adContainer.getParent();
        if (viewParent instanceof View) {
            View view = (View) viewParent;
            adruntime.ActivityHelper.instance();
            return adutil.IntentLauncher.isViewVisible(view, view.getContext());
        }

        return false;
    }

    public final void sendAdEvent(BannerEventListener event) {
        bannerGate.addListener(event, executor);
    }

    public final void updateAdInfo() {
        bannerGate.setAdInfo(adRequestParams.getAdInfo());
    }

    public final void forwardEvent(adclient.AppEventData event) {
        eventReporter.report(event);
    }

    @Override
    public final boolean loadBannerAd(
            final zzl request,
            final String adUnitId,
            final LoaderInitializer builderInitializer,
            final AdLoadCallback callback) {
        // A null ad unit fails with error code 6, posted through the executor, and returns false
        // before the builder is touched.
        if (adUnitId == null) {
            AdLogger.error("Ad unit ID should not be null for banner ad.");
            executor.execute(
                    () -> errorListener.onAdFailed(AdErrors.create(6, null, null)));
            return false;
        }

        // An unfinished earlier load makes this call return false with no error callback.
        if (isLoading()) {
            return false;
        }

        // request.b is read only when the flag is on, and request settings are enabled before the
        // spec is built.
        if (((Boolean) adclient.FlagStore.instance().read(FlagKeys.BANNER_REQUEST_FLAG))
                .booleanValue()
                && request.b) {
          adComponents.getRequestSettings().setEnabled(true);
        }

        // The unit ID and request are written into the shared builder before build(), so the spec
        // reflects this call's values.
        requestBuilder.setAdUnitId(adUnitId);
        requestBuilder.setRequest(request);
        final AdRequestSpec adRequest = requestBuilder.build();

        // Started before the size check, so a lifecycle exists even for calls that then fail with
        // code 7; the 3 matches the format later set on the trace.
        RequestLifecycle lifecycle =
                RequestLifecycles.start(context, RequestTypes.typeOf(adRequest), 3, request);

        // With SIZE_CHECK on and the builder's size flagged g, the call fails synchronously with
        // code 7, unlike the code-6 path, which reports through the executor.
        if (((Boolean) LoaderFlags.SIZE_CHECK.get()).booleanValue() && requestBuilder.getAdSize().g) {
            if (errorListener != null) {
                errorListener.onAdFailed(AdErrors.create(7, null, null));
            }

            return false;
        }

        BannerAdComponent component;

        // The minimal branch registers errorListener only for load and failure events. The other
        // branch also wires event, impression, open, close, click, app-event and paid callbacks,
        // and adds eventReporter as an event listener.
        if (((Boolean) adclient.FlagStore.instance().read(FlagKeys.BANNER_MINIMAL_LISTENERS))
                .booleanValue()) {

            BannerComponentBuilder componentBuilder = adComponents.newBannerComponentBuilder();

            RequestModuleBuilder requestModuleBuilder = new RequestModuleBuilder();
            requestModuleBuilder.setContext(context);
            requestModuleBuilder.setRequestSpec(adRequest);
            componentBuilder.setRequestModule(requestModuleBuilder.build());
            ListenerModuleBuilder listenerModuleBuilder = new ListenerModuleBuilder();
            listenerModuleBuilder.addLoadListener(errorListener, executor);
            listenerModuleBuilder.addFailureListener(errorListener, executor);
            componentBuilder.setListenerModule(listenerModuleBuilder.build());
            componentBuilder.setCallbackModule(new CallbackModule(adListener));

            // The render, gate and view modules are identical in both branches.
            componentBuilder.setRenderModule(new RenderModule(RenderFormats.BANNER, null));
            componentBuilder.setGateModule(new GateModule(bannerGate, adRequestParams));
            componentBuilder.setViewModule(new ViewModule(adContainer));

            component = componentBuilder.build();
        } else {
            BannerComponentBuilder componentBuilder = adComponents.newBannerComponentBuilder();

            RequestModuleBuilder requestModuleBuilder = new RequestModuleBuilder();
            requestModuleBuilder.setContext(context);
            requestModuleBuilder.setRequestSpec(adRequest);
            componentBuilder.setRequestModule(requestModuleBuilder.build());

            ListenerModuleBuilder listenerModuleBuilder = new ListenerModuleBuilder();
            listenerModuleBuilder.addLoadListener(errorListener, executor);
            listenerModuleBuilder.addEventListener(errorListener, executor);
            listenerModuleBuilder.addEventListener(eventReporter, executor);
            listenerModuleBuilder.addImpressionListener(errorListener, executor);
            listenerModuleBuilder.addOpenListener(errorListener, executor);
            listenerModuleBuilder.addCloseListener(errorListener, executor);
            listenerModuleBuilder.addClickListener(errorListener, executor);
            listenerModuleBuilder.addAppEventListener(errorListener, executor);
            listenerModuleBuilder.addFailureListener(errorListener, executor);
            listenerModuleBuilder.addPaidListener(errorListener, executor);

            componentBuilder.setListenerModule(listenerModuleBuilder.build());
            componentBuilder.setCallbackModule(new CallbackModule(adListener));

            componentBuilder.setRenderModule(new RenderModule(RenderFormats.BANNER, null));
            componentBuilder.setGateModule(new GateModule(bannerGate, adRequestParams));
            componentBuilder.setViewModule(new ViewModule(adContainer));

            component = componentBuilder.build();
        }

        AdTrace trace;
        // With tracing off, trace stays null and is passed as null to BannerLoadCallback.
        if (((Boolean) TraceFlags.ENABLED.get()).booleanValue()) {
            trace = component.getTrace();
            trace.setFormat(3);
            trace.setRequestId(request.m);
        } else {
            trace = null;
        }
        AdLoadTask loadTask = component.getLoadTask();

        // isLoading reports true from this assignment until the result completes.
        // BannerLoadCallback sets the field back to null.
        pendingRequest =
                loadTask.load(loadTask.defaultInput());

        // The callback is attached after pendingRequest is assigned, so even a result that is
        // already done is handled while the field holds it.
        AsyncResults.addCallback(
                pendingRequest,
                new BannerLoadCallback(
                        this,
                        callback,
                        trace,
                        lifecycle,
                        component),
                executor);

        // True only means a load was started; success or failure arrives later through the
        // callback.
        return true;
    }

    @Override
    public final boolean isLoading() {
        // Copies the field to a local so the null check and isDone read the same object even if
        // the callback clears it meanwhile.
        Future request = pendingRequest;
        return request != null && !request.isDone();
    }
}
