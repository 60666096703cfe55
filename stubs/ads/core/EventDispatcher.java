// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioRendererEventListener.EventDispatcher: events go to the listener on the handler.
package ads.core;

import android.os.Handler;

/**
 * Unlike ExoPlayer, which drops events for a null listener and requires a handler otherwise, this
 * stub checks only the handler.
 */
public final class EventDispatcher {
    private final Handler handler;
    private final AudioRendererEventListener listener;

    /** With no handler, events are dropped. */
    public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    private void post(Runnable event) {
        if (handler != null) {
            handler.post(event);
        }
    }

    public void enabled(DecoderCounters counters) {
        post(() -> listener.onAudioEnabled(counters));
    }

    public void disabled(DecoderCounters counters) {
        post(() -> listener.onAudioDisabled(counters));
    }

    public void decoderInitialized(String name, long initializedTimestampMs, long initializationDurationMs) {
        post(() -> listener.onAudioDecoderInitialized(name, initializedTimestampMs, initializationDurationMs));
    }

    public void inputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
        post(() -> listener.onAudioInputFormatChanged(format, evaluation));
    }

    public void audioCodecError(Exception error) {
        post(() -> listener.onAudioCodecError(error));
    }

    public void audioCodecName(String name) {
        post(() -> listener.onAudioCodecName(name));
    }
}
