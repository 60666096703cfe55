// Stand-in for the Google Mobile Ads SDK's copy of ExoPlayer's BinarySearchSeeker: the seek bounds a FLAC seeker starts from. The search itself reads an extractor input this host doesn't have.
package ads.core;

public abstract class BaseSource {
    public final TimeConverter converter;
    public final SourceFactory timestampSeeker;
    public final long durationUs;
    public final long floorTimePosition;
    public final long ceilingTimePosition;
    public final long floorBytePosition;
    public final long ceilingBytePosition;
    public final long approxBytesPerFrame;
    public final int minimumSearchRange;

    protected BaseSource(TimeConverter converter, SourceFactory timestampSeeker, long durationUs,
            long floorTimePosition, long ceilingTimePosition, long floorBytePosition,
            long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.converter = converter;
        this.timestampSeeker = timestampSeeker;
        this.durationUs = durationUs;
        this.floorTimePosition = floorTimePosition;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.minimumSearchRange = minimumSearchRange;
    }
}
