// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's Format: the audio fields its renderer reads. -1 is unset.
package ads.core;

import java.util.List;

public final class Format {
    public String sampleMimeType;
    public int pcmEncoding = -1;
    public int channelMask = -1;
    public int encoderDelay;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int maxInputSize = -1;
    /** The DRM scheme; 0 is none. */
    public int cryptoType;
    public List<byte[]> initializationData = List.of();
}
