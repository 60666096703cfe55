// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's DecoderCounters.
package ads.core;

public final class DecoderCounters {
    public int skippedOutputBufferCount;
    public int renderedOutputBufferCount;
}
