// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecSelector: the decoders for a MIME type.
package ads.core;

import com.google.android.gms.internal.ads.zzsf;

import java.util.List;

public interface MediaCodecSelector {
    List<CodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws zzsf;
}
