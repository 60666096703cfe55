/*
 * Declares callbacks for overlay and page events: ad events with IDs and codes, load and page-load
 * outcomes, overlay visibility changes, and a request to show an overlay.
 */
package ads.core;

import com.google.android.gms.ads.internal.overlay.zzc;

public interface OverlayListener {
    void notifyAdEvent(adutil.AdEventSource status, String eventId, String message, int responseCode);

    void notifyLoadResult(boolean success, int responseCode, String message, boolean isReady);

    void notifyOverlayVisibility(boolean isVisible, int reason, boolean hasEntered);

    void notifyPageLoad(
            boolean success, int responseCode, String message, String errorJson, boolean isReady);

    void showOverlay(zzc overlayConfig, boolean mute);
}
