// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's MediaCodecAdapter, as the renderer releases output with it.
package ads.core;

public interface CodecOutputBuffer {
    void releaseOutputBuffer(int index, boolean render);
}
