// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's FlacStreamMetadata, under the field names BufferedChunkSource reads.
package ads.core;

public final class StreamDescriptor {
    /** Minimum block size in samples. */
    public final int averageSampleSize;
    /** Maximum block size in samples. */
    public final int fixedSampleSize;
    /** Minimum frame size in bytes, 0 if unknown. */
    public final int frameOverhead;
    /** Maximum frame size in bytes, 0 if unknown. */
    public final int frameCount;
    public final int sampleRate;
    public final int channelCount;
    public final int bitsPerSample;
    /** Total samples in the stream. */
    public final long durationUs;

    public StreamDescriptor(int averageSampleSize, int fixedSampleSize, int frameOverhead, int frameCount,
            int sampleRate, int channelCount, int bitsPerSample, long durationUs) {
        this.averageSampleSize = averageSampleSize;
        this.fixedSampleSize = fixedSampleSize;
        this.frameOverhead = frameOverhead;
        this.frameCount = frameCount;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitsPerSample = bitsPerSample;
        this.durationUs = durationUs;
    }

    /** The sample at this time. */
    public long resolve(long timeUs) {
        return timeUs * sampleRate / 1_000_000L;
    }

    /** The stream's duration in microseconds. */
    public long getLength() {
        return durationUs * 1_000_000L / sampleRate;
    }
}
