// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's FlacStreamMetadata, under the field names BufferedChunkSource reads.
package ads.core;

public final class StreamDescriptor {
    public final int minBlockSizeSamples;
    public final int maxBlockSizeSamples;
    /** In bytes, 0 if unknown. */
    public final int minFrameSize;
    /** In bytes, 0 if unknown. */
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channelCount;
    public final int bitsPerSample;
    public final long totalSamples;

    public StreamDescriptor(int minBlockSizeSamples, int maxBlockSizeSamples, int minFrameSize, int maxFrameSize,
            int sampleRate, int channelCount, int bitsPerSample, long totalSamples) {
        this.minBlockSizeSamples = minBlockSizeSamples;
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
    }

    /** The sample at this time. */
    public long getSampleNumber(long timeUs) {
        return timeUs * sampleRate / 1_000_000L;
    }

    /** The stream's duration in microseconds. */
    public long getDurationUs() {
        return totalSamples * 1_000_000L / sampleRate;
    }
}
