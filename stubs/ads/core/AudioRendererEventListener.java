// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's AudioRendererEventListener.
package ads.core;

public interface AudioRendererEventListener {
    default void onAudioEnabled(DecoderCounters counters) {}

    default void onAudioDisabled(DecoderCounters counters) {}

    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}

    default void onAudioCodecError(Exception error) {}

    default void onAudioCodecName(String name) {}
}
