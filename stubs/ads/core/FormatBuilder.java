// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's Format.Builder.
package ads.core;

/**
 * Unlike ExoPlayer, build() returns one shared Format, so later setters change what was built.
 */
public final class FormatBuilder {
    private final Format format = new Format();

    public FormatBuilder setSampleMimeType(String sampleMimeType) {
        format.sampleMimeType = sampleMimeType;
        return this;
    }

    public FormatBuilder setPcmEncoding(int pcmEncoding) {
        format.pcmEncoding = pcmEncoding;
        return this;
    }

    public FormatBuilder setChannelMask(int channelMask) {
        format.channelMask = channelMask;
        return this;
    }

    public FormatBuilder setEncoderDelay(int encoderDelay) {
        format.encoderDelay = encoderDelay;
        return this;
    }

    public FormatBuilder setChannelCount(int channelCount) {
        format.channelCount = channelCount;
        return this;
    }

    public FormatBuilder setSampleRate(int sampleRate) {
        format.sampleRate = sampleRate;
        return this;
    }

    public Format build() {
        return format;
    }
}
