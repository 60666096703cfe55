package ads.core;

public final class BufferedChunkSource extends BaseSource {
    public BufferedChunkSource(StreamDescriptor descriptor, int frameStartMarker, long firstFramePosition, long inputLength) {
        super(
            timeUs -> descriptor.getSampleNumber(timeUs),
            new SourceFactory(descriptor, frameStartMarker, null),
            descriptor.getDurationUs(),
            0L,
            descriptor.totalSamples,
            firstFramePosition,
            inputLength,
            computeApproxBytesPerFrame(descriptor),
            Math.max(6, descriptor.minFrameSize));
    }

    private static long computeApproxBytesPerFrame(StreamDescriptor d) {
        long count;
        // With frame sizes: (maxFrameSize + minFrameSize) / 2 + 1, e.g. 100 and 6 give 54. Without
        // them, a 4096-sample block is used unless the minimum and maximum block sizes are equal and
        // positive, e.g. 4096 × 2 × 16 / 8 + 64 = 16448.
        if (d.maxFrameSize > 0) {
            count = ((long) d.maxFrameSize + d.minFrameSize) / 2L + 1L;
        } else {
            long blockSize =
                (d.minBlockSizeSamples == d.maxBlockSizeSamples && d.minBlockSizeSamples > 0)
                    ? d.minBlockSizeSamples
                    : 4096L;
            count = blockSize * d.channelCount * d.bitsPerSample / 8L + 64L;
        }
        return count;
    }
}
