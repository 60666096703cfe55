// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecAdapter.Configuration.
package ads.core;

import android.media.MediaCrypto;
import android.media.MediaFormat;

public final class CodecConfiguration {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Format format;
    public final MediaCrypto crypto;

    private CodecConfiguration(CodecInfo codecInfo, MediaFormat mediaFormat, Format format, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.format = format;
        this.crypto = crypto;
    }

    /**
     * Matches ExoPlayer's createForAudioDecoding, but has no surface field, which that method
     * leaves null.
     */
    public static CodecConfiguration create(CodecInfo codecInfo, MediaFormat mediaFormat, Format format, MediaCrypto crypto) {
        return new CodecConfiguration(codecInfo, mediaFormat, format, crypto);
    }
}
