// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's DecoderInputBuffer.
package ads.core;

public final class DecoderInputBuffer {
    public long timeUs;
    public boolean decodeOnly;

    public boolean isDecodeOnly() {
        return decodeOnly;
    }
}
