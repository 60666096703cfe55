// Plain stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecUtil: the selector's decoders, those for the format first.
package ads.core;

import com.google.android.gms.internal.ads.zzsf;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MediaCodecUtil {
    private MediaCodecUtil() {}

    public static List sortDecoderInfos(List<CodecInfo> decoderInfos, Format format) {
        List<CodecInfo> sorted = new ArrayList<>(decoderInfos);
        sorted.sort(Comparator.comparing(info -> !info.isFormatSupported(format)));
        return sorted;
    }

    /** This host has no decrypt-only decoder. */
    public static CodecInfo getPassthroughDecoderInfo() {
        return null;
    }

    public static List getDecoderInfos(MediaCodecSelector selector, Format format, boolean secure, boolean tunneling) throws zzsf {
        return selector.getDecoderInfos(format.sampleMimeType, secure, tunneling);
    }
}
