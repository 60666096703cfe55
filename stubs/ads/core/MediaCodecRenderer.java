// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecRenderer: the renderer lifecycle and the hooks its audio renderer fills in. No MediaCodec is opened on this host.
package ads.core;

import android.media.MediaCrypto;
import android.media.MediaFormat;

import com.google.android.gms.internal.ads.zzih;
import com.google.android.gms.internal.ads.zzsf;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class MediaCodecRenderer {
    public final int trackType;
    public final CodecFactory codecFactory;
    public final MediaCodecSelector mediaCodecSelector;
    public final float assumedMinimumCodecOperatingRate;
    public DecoderCounters decoderCounters = new DecoderCounters();
    /** 0 disabled, 1 enabled, 2 started. */
    private int state;
    private Format[] streamFormats = new Format[0];

    protected MediaCodecRenderer(int trackType, CodecFactory codecFactory, MediaCodecSelector mediaCodecSelector,
            boolean enableDecoderFallback, float assumedMinimumCodecOperatingRate) {
        this.trackType = trackType;
        this.codecFactory = codecFactory;
        this.mediaCodecSelector = mediaCodecSelector;
        this.assumedMinimumCodecOperatingRate = assumedMinimumCodecOperatingRate;
    }

    /** Only clear content plays here. */
    public static boolean supportsFormatDrm(Format format) {
        // Unlike ExoPlayer, which also accepts framework-decrypted content, this stub refuses
        // every cryptoType but 0.
        return format.cryptoType == 0;
    }

    /**
     * ExoPlayer's enable also takes a sample stream and first checks that the renderer is
     * disabled; here, as in start, stop, disable and reset below, no state check is made, so calls
     * in any order are accepted.
     */
    public final void enable(Format[] formats, long positionUs, boolean joining, boolean mayRenderStartOfStream) {
        state = 1;
        streamFormats = formats;
        onEnabled(joining, mayRenderStartOfStream);
        onPositionReset(positionUs, joining);
    }

    public final void start() {
        state = 2;
        onStarted();
    }

    public final void stop() {
        state = 1;
        onStopped();
    }

    public final void disable() {
        state = 0;
        onDisabled();
    }

    public final void reset() {
        onReset();
    }

    public final int getState() {
        return state;
    }

    public final Format[] getStreamFormats() {
        return streamFormats;
    }

    /** The open codec; none here. */
    public final Object getCodec() {
        return null;
    }

    /** Whether the codec is bypassed; it never is without a codec. */
    public boolean isBypassEnabled() {
        return false;
    }

    /** The renderer configuration from the player; this host has none to apply. */
    public void applyAudioSinkConfiguration() {}

    public int getOffloadMode() {
        return 0;
    }

    /** Whether the codec could be bypassed for this format. */
    public boolean isBypassPossible(Format format) {
        return shouldBypassCodec(format);
    }

    public zzih createRendererException(Throwable cause, Format format, boolean recoverable, int errorCode) {
        return new zzih(cause, format, recoverable, errorCode);
    }

    /** No codec is open, so there is no reuse to evaluate. */
    protected DecoderReuseEvaluation onInputFormatChanged(FormatHolder formatHolder) throws zzih {
        return null;
    }

    protected void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        decoderCounters = new DecoderCounters();
    }

    /**
     * Empty here, where ExoPlayer clears its end-of-stream flags and flushes or reinitializes the
     * codec.
     */
    protected void onPositionReset(long positionUs, boolean joining) {}

    protected void onDisabled() {}

    protected void onReset() {}

    protected void onOutputBufferProcessed(long presentationTimeUs) {}

    /**
     * Always false here; ExoPlayer reports ended once its output stream has ended.
     */
    public boolean isEnded() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    protected abstract List getDecoderInfos(MediaCodecSelector selector, Format format, boolean requiresSecureDecoder) throws zzsf;

    protected abstract void onDecoderInitialized(String name, CodecConfiguration configuration, long initializedTimestampMs, long initializationDurationMs);

    protected abstract void onOutputFormatChanged(Format format, MediaFormat mediaFormat) throws zzih;

    protected abstract void onStarted();

    protected abstract void onStopped();

    protected abstract void onProcessedStreamChange();

    public abstract MediaClock getMediaClock();

    public abstract String getName();

    protected abstract float getCodecOperatingRate(float targetPlaybackSpeed, Format format, Format[] streamFormats);

    protected abstract DecoderReuseEvaluation canReuseCodec(CodecInfo codecInfo, Format oldFormat, Format newFormat);

    protected abstract CodecConfiguration configureCodec(CodecInfo codecInfo, Format format, MediaCrypto crypto, float codecOperatingRate);

    public abstract void handleMessage(int messageType, Object message) throws zzih;

    protected abstract void onAudioCodecError(Exception error);

    protected abstract void onAudioCodecName(String name);

    protected abstract void onBufferRead(DecoderInputBuffer buffer);

    protected abstract boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, CodecOutputBuffer codec,
            ByteBuffer buffer, int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs,
            boolean isDecodeOnlyBuffer, boolean isLastBuffer, Format format) throws zzih;

    protected abstract void renderToEndOfStream() throws zzih;

    protected abstract int supportsFormat(MediaCodecSelector selector, Format format) throws zzsf;

    protected abstract boolean shouldBypassCodec(Format format);
}
