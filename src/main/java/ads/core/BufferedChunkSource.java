package ads.core;

public final class BufferedChunkSource extends BaseSource {
    public BufferedChunkSource(StreamDescriptor descriptor, int trackId, long startUs, long endUs) {
        super(
            context -> descriptor.resolve(context),
            new SourceFactory(descriptor, trackId, null),
            descriptor.getLength(),
            0L,
            descriptor.durationUs,
            startUs,
            endUs,
            bufferSize(descriptor),
            Math.max(6, descriptor.frameOverhead));
    }

    private static long bufferSize(StreamDescriptor d) {
        long count;
        // With frames: (frameCount + frameOverhead) / 2 + 1, e.g. 100 and 6 give 54. Without
        // frames, 4096 is used unless the average size equals the fixed size and is positive, e.g.
        // 4096 × 2 × 16 / 8 + 64 = 16448.
        if (d.frameCount > 0) {
            count = ((long) d.frameCount + d.frameOverhead) / 2L + 1L;
        } else {
            long asize =
                (d.averageSampleSize == d.fixedSampleSize && d.averageSampleSize > 0)
                    ? d.averageSampleSize
                    : 4096L;
            count = asize * d.channelCount * d.bitsPerSample / 8L + 64L;
        }
        return count;
    }
}
