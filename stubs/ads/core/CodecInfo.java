// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecInfo: one decoder and the formats it takes.
package ads.core;

import java.util.Objects;

public final class CodecInfo {
    public final String name;
    /** The MIME type the decoder is used for. */
    public final String mimeType;
    /** The MIME type the decoder is configured with. */
    public final String codecMimeType;
    /** Whether the decoder is hardware accelerated. */
    public final boolean hardwareAccelerated;

    public CodecInfo(String name, String mimeType, String codecMimeType, boolean hardwareAccelerated) {
        this.name = name;
        this.mimeType = mimeType;
        this.codecMimeType = codecMimeType;
        this.hardwareAccelerated = hardwareAccelerated;
    }

    public boolean isFormatSupported(Format format) {
        return mimeType.equals(format.sampleMimeType);
    }

    /** Audio decoders here never switch formats without a flush. */
    public boolean isSeamlessAdaptationSupported(Format format) {
        return false;
    }

    /** Reusable (1) only for the same MIME type, channel count and sample rate; otherwise 0 with discard reason 1. */
    public DecoderReuseEvaluation canReuseCodec(Format oldFormat, Format newFormat) {
        boolean same = Objects.equals(oldFormat.sampleMimeType, newFormat.sampleMimeType)
                && oldFormat.channelCount == newFormat.channelCount
                && oldFormat.sampleRate == newFormat.sampleRate;
        return new DecoderReuseEvaluation(name, oldFormat, newFormat, same ? 1 : 0, same ? 0 : 1);
    }
}
